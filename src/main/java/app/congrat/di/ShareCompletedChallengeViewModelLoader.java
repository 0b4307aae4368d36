package app.congrat.di;

import checks.Preconditions;

import provision.Module;

/**
 * Supplies the view model name after a null check.
 */
public abstract class ShareCompletedChallengeViewModelLoader implements Module {

  public static String getViewModelName() {
    // The null check cannot fail here; the source returns a constant literal.
    return (String) Preconditions.checkNotNull(
            ShareCompletedChallengeViewModelName.getViewModelName());
  }
}
