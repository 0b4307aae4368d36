/*
 * Extends d_2 with a name and a q_2 variance.
 */
package om;

public interface p_2 extends d_2 {
   String getName();

   q_2 getVariance();
}
