/*
 * Zero-argument variant of k_2 that is itself a Function0 and exposes a delegate and a Function0
 * getter.
 */
package om;

import kotlin.jvm.functions.Function0;

public interface l_2 extends k_2, Function0 {
   Object getDelegate();

   l_2.a_2 getGetter();

   public interface a_2 extends k_2.a_2, Function0 {
   }
}
