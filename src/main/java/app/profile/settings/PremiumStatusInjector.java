/*
 * Contract for an injector that fills the dependencies of a PremiumStatusActivity.
 */
package app.profile.settings;

import com.norvolio.wannawell.ui.profile.settings.PremiumStatusActivity;

public interface PremiumStatusInjector {
    void injectPremiumStatusActivity(PremiumStatusActivity activity);
}
