/*
 * Direction of a page load: full reload, load before, or load after.
 */
package app.paging;

public enum LoadType {
	REFRESH,

	PREPEND,

	APPEND,
}
