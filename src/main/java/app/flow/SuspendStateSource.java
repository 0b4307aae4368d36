package app.flow;

import kotlin.coroutines.Continuation;

/**
 * Source whose enabled state is read and changed from coroutines.
 */
public interface SuspendStateSource {

    /**
     * Both calls suspend and may return a suspension marker instead of a result.
     */
    Object loadState(Continuation continuation);

    Object updateEnabled(boolean enabled, Continuation continuation);
}
