/*
 * Extends n_2 with a setter whose nested type extends g_2 and jm.n_2.
 */
package om;

public interface j_2 extends n_2, k_2 {
   j_2.a_2 getSetter();

   public interface a_2 extends g_2, jm.n_2 {
   }
}
