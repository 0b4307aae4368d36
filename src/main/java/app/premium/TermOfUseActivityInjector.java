/*
 * Component contract performing member injection into the terms-of-use activity.
 */
package app.premium;

import com.norvolio.wannawell.ui.premium.TermOfUseActivity;

/** Injects TermOfUseActivity. */
public interface TermOfUseActivityInjector {
  void inject(TermOfUseActivity termOfUseActivity);
}
