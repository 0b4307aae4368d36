/*
 * Extends m_2 with a setter whose type is also a two-argument Function2.
 */
package om;

import kotlin.jvm.functions.Function2;

public interface i_2 extends m_2, k_2 {
   i_2.a_2 getSetter();

   public interface a_2 extends g_2, Function2 {
   }
}
