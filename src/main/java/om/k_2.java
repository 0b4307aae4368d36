/*
 * Extends b_2 with const and lateinit flags; its nested a_2 extends f_2.
 */
package om;

public interface k_2 extends b_2 {
   boolean isConst();

   boolean isLateinit();

   public interface a_2 extends f_2 {
   }
}
