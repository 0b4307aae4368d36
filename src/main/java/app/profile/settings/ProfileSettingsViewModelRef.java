/*
 * Returns the profile settings view model class name from its key class, passed through a not-null
 * check.
 */
package app.profile.settings;

import checks.Preconditions;

import modules.Module;

public abstract class ProfileSettingsViewModelRef implements Module {
  public static String resolveViewModelClassName() {
    return Preconditions.checkNotNull(ProfileSettingsViewModelKey.viewModelClassName());
  }
}
