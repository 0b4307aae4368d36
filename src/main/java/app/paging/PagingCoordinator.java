/*
 * Coroutine scope that is also a BadgeCollector and runs a Function0 as a suspending call.
 */
package app.paging;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function0;

import coroutines.CoroutineScope;

import badges.BadgeCollector;

public interface PagingCoordinator extends CoroutineScope, BadgeCollector {
	Object runSuspend(Function0 function0, Continuation continuation);
}
