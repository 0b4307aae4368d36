/*
 * Contract for an injector that fills the dependencies of an EditNotificationsActivity.
 */
package app.profile.settings;

import com.norvolio.wannawell.ui.profile.settings.EditNotificationsActivity;

public interface EditNotificationsInjector {
    void injectEditNotificationsActivity(EditNotificationsActivity activity);
}
