/*
 * Indexed read access to loaded items plus placeholder counts before and after them.
 */
package app.paging;

public interface PagingItemList {
	Object getItem(int index);

	int getLoadedCount();

	int getPlaceholderCountAfter();

	int getPlaceholderCountBefore();

	int getSize();
}
