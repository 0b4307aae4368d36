/*
 * Extends b_2 with external, infix, inline and operator flags, and redeclares isSuspend.
 */
package om;

public interface f_2 extends b_2, zl.g_2 {
   boolean isExternal();

   boolean isInfix();

   boolean isInline();

   boolean isOperator();

   @Override
   boolean isSuspend();
}
