/*
 * Two-argument variant: getDelegate takes two receivers, and both this type and its getter are
 * Function2.
 */
package om;

import kotlin.jvm.functions.Function2;

public interface n_2 extends k_2, Function2 {
   Object getDelegate(Object receiver1, Object receiver2);

   n_2.a_2 getGetter();

   public interface a_2 extends k_2.a_2, Function2 {
   }
}
