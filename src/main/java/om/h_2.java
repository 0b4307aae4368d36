/*
 * Extends l_2 with set(Object) and a setter that is also a one-argument Function1.
 */
package om;

import kotlin.jvm.functions.Function1;

public interface h_2 extends l_2, k_2 {
   h_2.a_2 getSetter();

   void set(Object value);

   public interface a_2 extends g_2, Function1 {
   }
}
