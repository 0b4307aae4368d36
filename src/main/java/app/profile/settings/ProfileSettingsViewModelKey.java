/*
 * Supplies the fully qualified profile settings view model class name for use as a key.
 */
package app.profile.settings;

public abstract class ProfileSettingsViewModelKey {
  public static String viewModelClassName() {
    return "com.norvolio.wannawell.ui.profile.settings.ProfileSettingsViewModel";
  }
}
