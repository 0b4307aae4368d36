/*
 * Two one-element attribute id arrays for a styleable, plus the constant index 0, the only valid
 * position in each array.
 */
package app.res.styleable;

public abstract class StyleableAttrs {
  public static final int[] attrIds = new int[] {
      2130969524
  };

  public static final int[] optionalAttrIds = new int[] {
      2130969073
  };

  public static final int attrIndex = 0;

}
