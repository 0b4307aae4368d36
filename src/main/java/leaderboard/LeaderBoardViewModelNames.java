/*
 * Returns the fully qualified LeaderBoardViewModel class name as a fixed string.
 */
package leaderboard;

public abstract class LeaderBoardViewModelNames {

    public static String getViewModelClassName() {
        return "com.norvolio.wannawell.ui.profile.leaderboard.LeaderBoardViewModel";
    }
}
