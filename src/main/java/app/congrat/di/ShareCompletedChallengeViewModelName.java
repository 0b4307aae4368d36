package app.congrat.di;

/**
 * Plain string literal: renaming the view model class does not update it.
 */
public abstract class ShareCompletedChallengeViewModelName {

  /**
   * Returns the fully qualified name of the view model.
   */
  public static String getViewModelName() {
    return "com.norvolio.wannawell.ui.congrat.ShareCompletedChallengeViewModel";
  }
}
