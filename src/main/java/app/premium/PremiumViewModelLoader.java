package app.premium;

import checks.Preconditions;

import provision.Module;

/**
 * Supplies the view model name after a null check.
 */
public abstract class PremiumViewModelLoader implements Module {

  public static String getViewModelName() {
    // Cannot fail here; the source returns a constant, non-null literal.
    return (String) Preconditions.checkNotNull(
            PremiumViewModelName.getViewModelName());
  }
}
