/*
 * Two getters return l0_2 values; two fetchers take a page number, a load size and a Continuation,
 * and return Object.
 */
package app.leaderboard;

import kotlin.coroutines.Continuation;
import tm.l0_2;

public interface FlowSource {

    l0_2 getPages();

    l0_2 getNextPages();

    Object fetchItems(int page, int loadSize, Continuation continuation);

    Object fetchNextItems(int page, int loadSize, Continuation continuation);
}
