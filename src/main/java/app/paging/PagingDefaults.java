/*
 * Holds whether paging begins by launching or skipping an initial refresh.
 */
package app.paging;

public abstract class PagingDefaults {

	public enum InitialLoadMode { LAUNCH_INITIAL_REFRESH, SKIP_INITIAL_REFRESH }
}
