package leaderboard;

import ul.b_2;
import wl.a_2;

public abstract class LeaderBoardViewModelLookup implements a_2 {

    public static String getViewModelClass() {
        // Depends on the exact string in LeaderBoardViewModelNames, which the compiler never
        // checks.
        return b_2.c(LeaderBoardViewModelNames.getViewModelClassName());
    }
}
