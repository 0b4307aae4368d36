package app.onboarding

import ui.shared.state.ViewState

/** The screens' form of Result.wrapResult: success as Success, failure as Error with its message. */
object ResultUtils {
    fun <T> wrapResult(result: Result<T>): ViewState<T> = result.wrapResult()
}
