@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.resume
import kotlinx.coroutines.TimeoutCancellationException
import qm.c0_2
import qm.d2_2
import vm.a0_2
import vm.i0_2

/**
 * Starts a coroutine that executes this block of code in the current thread and resumes
 * [completion] with the result. Both successful completion and exceptions are handled.
 *
 * @param R The receiver type of the block.
 * @param T The return type of the block.
 * @param receiver The receiver on which the block is invoked.
 * @param completion The continuation to be resumed once the block completes.
 */
internal fun <R, T> (suspend R.() -> T).startCoroutine(
    receiver: R,
    completion: Continuation<T>
) {
    // Lets a debug probe register the new coroutine
    val actualCompletion = probeCoroutineCreated(completion)
    // This stays null only on the exception path, which returns before it is read.
    var resultState: Any? = null

    try {
        val context = completion.context
        // The value returned here is always handed back to i0_2.a in the finally block, even when
        // starting the block throws.
        val oldValue = i0_2.c(context, null)

        try {
            resultState = startCoroutineUninterceptedOrReturn(receiver, actualCompletion)
        } finally {
            i0_2.a(context, oldValue)
        }
    } catch (e: Throwable) {
        // A throw from the synchronous part of the block goes to the completion, not to the
        // caller. Returning here prevents a second resume.
        actualCompletion.resumeWith(Result.failure(e))
        return
    }

    // If the coroutine hasn't suspended immediately, resume with the result
    if (resultState !== COROUTINE_SUSPENDED) {
        // A suspended block resumes the completion itself later. Resuming here as well would
        // complete it twice.
        @Suppress("UNCHECKED_CAST")
        actualCompletion.resume(resultState as T)
    }
}

/**
 * Calls the given [block] within a scoped coroutine. This function ensures that the block of code
 * runs in the context of the provided [coroutine] with the given [receiver].
 *
 * @param T The return type of the block.
 * @param R The receiver type of the block.
 * @param coroutine The scoping coroutine in which to execute the block.
 * @param receiver The receiver on which the block is invoked.
 * @param block The suspending lambda to execute inside the coroutine.
 * @return The unboxed result, or [COROUTINE_SUSPENDED] while the block or its children are still running.
 */
internal fun <T, R> callInScope(
    coroutine: a0_2<T>,     // scoping coroutine
    receiver: R,            // receiver
    block: suspend R.() -> T
): Any? {
    val result = try {
        // This starts without a dispatcher, so the block runs on the calling thread until its
        // first suspension.
        block.startCoroutineUninterceptedOrReturn(receiver, coroutine)
    } catch (e: Throwable) {
        // A synchronous throw is wrapped in c0_2, so it passes through coroutine.n0 like a normal
        // result.
        c0_2(e)
    }

    // Return the result if not suspended, otherwise handle suspended state
    return when {
        // While suspended, n0 is not called here. The block later completes through coroutine, its
        // continuation.
        result === COROUTINE_SUSPENDED -> COROUTINE_SUSPENDED
        else -> {
            val state = coroutine.n0(result)
            when {
                // Still waiting for children to complete
                state === d2_2.b -> COROUTINE_SUSPENDED
                // The throwable stored in the c0_2 state is rethrown to the caller.
                state is c0_2 -> throw state.a
                else -> d2_2.h(state)
            }
        }
    }
}

/**
 * Similar to [callInScope], but ignores the timeout exception of the given [coroutine] itself.
 *
 * @param T The return type of the block.
 * @param R The receiver type of the block.
 * @param coroutine The scoping coroutine in which to execute the block.
 * @param receiver The receiver on which the block is invoked.
 * @param block The suspending lambda to execute inside the coroutine.
 */
internal fun <T, R> callInScopeIgnoreTimeout(
    coroutine: a0_2<T>,     // scoping coroutine
    receiver: R,            // receiver
    block: suspend R.() -> T
): Any? {
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, coroutine)
    } catch (e: Throwable) {
        c0_2(e)
    }

    return when {
        result === COROUTINE_SUSPENDED -> COROUTINE_SUSPENDED
        else -> {
            val state = coroutine.n0(result)
            when {
                state === d2_2.b -> COROUTINE_SUSPENDED
                state is c0_2 -> {
                    val cause = state.a
                    // Only a timeout of this very coroutine is ignored; the block's own result is returned then
                    if (cause !is TimeoutCancellationException || cause.coroutine !== coroutine) throw cause
                    // A failure of the block itself is still rethrown rather than dropped along
                    // with the ignored timeout.
                    if (result is c0_2) throw result.a
                    result
                }
                else -> d2_2.h(state)
            }
        }
    }
}
