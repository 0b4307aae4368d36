package app.premium;

/**
 * Plain string literal: renaming the view model class does not update it.
 */
public abstract class TermsOfUseViewModelName {

  /**
   * Returns the fully qualified name of the view model.
   */
  public static String getViewModelName() {
    return "com.norvolio.wannawell.ui.premium.TermsOfUseViewModel";
  }
}
