package app.onboarding

import ui.shared.state.ViewState

/** [wrapResult] for callers that name it through ResultUtils. */
object ResultUtils {
    fun <T> wrapResult(result: Result<T>): ViewState<T> = result.wrapResult()
}
