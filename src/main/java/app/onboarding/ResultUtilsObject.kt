package app.onboarding

import ui.shared.state.ViewState

/** The result wrapper under the name the login screen calls it by; the screen reads only the outcome. */
object ResultUtils {
    fun wrapResult(result: Result<*>): ViewState<Unit> = result.map { }.wrapResult()
}
