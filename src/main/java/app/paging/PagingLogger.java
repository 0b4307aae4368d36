/*
 * Logging sink that can be asked whether a level is loggable before logging.
 */
package app.paging;

public interface PagingLogger {
	boolean isLoggable(int level);

	void log(int level, String message, Throwable throwable);
}
