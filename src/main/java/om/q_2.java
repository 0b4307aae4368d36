/*
 * Three variance values, INVARIANT, IN and OUT, returned by p_2.getVariance.
 */
package om;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum q_2 {
   INVARIANT,
   IN,
   OUT;

   private static final EnumEntries<q_2> s = EnumEntriesKt.enumEntries(values());

}
