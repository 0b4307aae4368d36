/*
 * Contract for an injector that fills the dependencies of a SettingsFragment.
 */
package app.profile.settings;

import com.norvolio.wannawell.ui.profile.settings.SettingsFragment;

public interface ProfileSettingsInjector {
    void injectSettingsFragment(SettingsFragment fragment);
}
