/*
 * Declares a single inject operation that takes a ProfileFragment instance.
 */
package app.buddies;

import com.norvolio.wannawell.ui.profile.ProfileFragment;

public interface ProfileInjector {
    void inject(ProfileFragment arg0);
}
