package result

import app.onboarding.ResultUtils
import ui.shared.state.ViewState

/** Success with the value, or Error with the failure's message. */
fun <T> wrapResult(result: Result<T>): ViewState<T> = ResultUtils.wrapResult(result)
