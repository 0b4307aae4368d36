/*
 * Process-wide holder for one PagingLogger; getLogger returns null until setLogger is called, and
 * each later call replaces the stored logger.
 */
package app.paging;

public abstract class PagingLoggerRegistry {
	private static PagingLogger logger;

	public static final PagingLogger getLogger() {
		return logger;
	}

	public static final void setLogger(PagingLogger pagingLogger) {
		logger = pagingLogger;
	}
}
