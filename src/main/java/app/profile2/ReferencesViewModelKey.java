/*
 * Returns the fully qualified ReferencesViewModel class name as a string constant.
 */
package app.profile2;

public abstract class ReferencesViewModelKey {

    public static String viewModelClassName() {
        return "com.norvolio.wannawell.ui.profile.references.ReferencesViewModel";
    }
}
