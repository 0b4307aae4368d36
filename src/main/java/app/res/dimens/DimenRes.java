/*
 * Integer resource identifiers for two spacing dimensions, held as compile-time constants.
 */
package app.res.dimens;

public abstract class DimenRes {
  public static final int smallSpacing = 2131165278;

  public static final int mediumSpacing = 2131165279;
}
