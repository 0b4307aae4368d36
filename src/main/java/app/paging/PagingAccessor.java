/*
 * Paging loader that also exposes observable state and a suspending retry.
 */
package app.paging;

import kotlin.coroutines.Continuation;

public interface PagingAccessor extends PagingLoader {
	abstract flow.StateFlow getState();

	/**
	 * Kotlin suspend form: the continuation comes last and the Object return carries the result or
	 * a suspension marker.
	 */
	abstract Object retrySuspend(Continuation continuation);
}
