/*
 * Declares one void method that takes a LeaderBoardActivity instance.
 */
package leaderboard;

import com.norvolio.wannawell.ui.profile.leaderboard.LeaderBoardActivity;

public interface LeaderBoardInjector {

    void injectActivity(LeaderBoardActivity activity);
}
