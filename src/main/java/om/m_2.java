/*
 * One-argument variant: getDelegate takes a receiver, and both this type and its getter are
 * Function1.
 */
package om;

import kotlin.jvm.functions.Function1;

public interface m_2 extends k_2, Function1 {
   Object getDelegate(Object receiver);

   m_2.a_2 getGetter();

   public interface a_2 extends k_2.a_2, Function1 {
   }
}
