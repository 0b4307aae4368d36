/*
 * Returns the fixed LeaderBoardViewModel class name, passed through Dagger's
 * checkNotNullFromProvides, which throws if the value is null.
 */
package leaderboard;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class LeaderBoardViewModelLookup implements Factory {

    public static String getViewModelClass() {
        return Preconditions.checkNotNullFromProvides(LeaderBoardViewModelNames.getViewModelClassName());
    }
}
