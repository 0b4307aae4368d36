/*
 * Declares a single inject operation that takes an InviteActivity instance.
 */
package app.buddies;

import com.norvolio.wannawell.ui.profile.InviteActivity;

public interface InviteActivityInjector {
    void inject(InviteActivity arg0);
}
