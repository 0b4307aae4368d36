/*
 * Contract for starting loads by type, refreshing, and adding or removing PagingState listeners.
 */
package app.paging;

public interface PagingLoader {
	abstract void addListener(PagingState state);

	abstract void load(LoadType loadType, PagingState state);

	abstract void refresh();

	abstract void removeListener(PagingState state);
}
