/*
 * Returns the fully qualified profile view-model class name as a constant string.
 */
package app.buddies;

public abstract class ProfileClassName {
    public static String getViewModelClassName() {
        return "com.norvolio.wannawell.ui.profile.ProfileViewModel";
    }
}
