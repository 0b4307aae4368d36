/*
 * Component contract performing member injection into the premium activity.
 */
package app.premium;

import com.norvolio.wannawell.ui.premium.PremiumActivity;

/** Injects PremiumActivity. */
public interface PremiumActivityInjector {
  void inject(PremiumActivity premiumActivity);
}
