/*
 * Enum with a single constant; entries wraps values() as a Kotlin EnumEntries list.
 */
package solrarex;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SolraRexType {

    Program;

    private static final EnumEntries<SolraRexType> entries = EnumEntriesKt.enumEntries(values());
}
