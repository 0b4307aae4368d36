/*
 * Supplies the fully qualified premium status view model class name for use as a key.
 */
package app.profile.settings;

public abstract class PremiumStatusViewModelKey {
  public static String viewModelClassName() {
    return "com.norvolio.wannawell.ui.profile.settings.PremiumStatusViewModel";
  }
}
