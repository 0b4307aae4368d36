/*
 * Assigns the given DynamicLinkHandler to the InviteActivity's dynamicLinkHandler field, supplying
 * it from outside the activity.
 */
package app.buddies;

import com.norvolio.wannawell.ui.profile.InviteActivity;

import app.dynamiclink.DynamicLinkHandler;

public abstract class InviteActivityBinder {
    public static void setViewModel(InviteActivity targetObject, DynamicLinkHandler viewModel) {
        targetObject.dynamicLinkHandler = viewModel;
    }
}
