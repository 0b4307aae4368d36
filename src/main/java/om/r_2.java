/*
 * Four visibility levels, PUBLIC, PROTECTED, INTERNAL and PRIVATE, returned by b_2.getVisibility.
 */
package om;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum r_2 {
   PUBLIC,
   PROTECTED,
   INTERNAL,
   PRIVATE;

   private static final EnumEntries<r_2> t = EnumEntriesKt.enumEntries(values());

}
