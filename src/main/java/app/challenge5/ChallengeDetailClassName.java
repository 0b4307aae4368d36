/*
 * Returns the fully qualified challenge list detail view-model class name as a constant string.
 */
package app.challenge5;

public abstract class ChallengeDetailClassName {
    public static String getViewModelClassName() {
        return "com.norvolio.wannawell.ui.challenge.categoryDetail.ChallengeListDetailViewModel";
    }
}
