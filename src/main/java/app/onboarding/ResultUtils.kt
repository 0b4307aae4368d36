/*
 * Turns a Kotlin Result into a ViewState: success carries the value and failure carries the
 * exception's message, reachable as an extension, a top-level function or an object method.
 */
package app.onboarding

import ui.shared.state.ViewState

internal fun <T> Result<T>.wrapResult(): ViewState<T> {
    return when {
        isSuccess -> {
            @Suppress("UNCHECKED_CAST") ViewState.Success(getOrNull() as T)
        }

        isFailure -> {
            ViewState.Error(exceptionOrNull()!!.message)
        }

        else -> {
            ViewState.Error("Unknown error")
        }
    }
}

/** The same, for the callers that pass the result as an argument. */
@JvmName("wrapResultOf")
internal fun <T> wrapResult(result: Result<T>): ViewState<T> = result.wrapResult()

object ResultUtils {
    fun <T> wrapResult(result: Result<T>): ViewState<T> = result.wrapResult()
}
