/*
 * Callback that receives each PagingEvent passed to onEvent.
 */
package app.paging;

public interface PagingEventListener {
	void onEvent(PagingEvent event);
}
