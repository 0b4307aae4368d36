/*
 * Holds whether feedback can be sent and its sending progress.
 */
package app.feedback

import ui.shared.state.ViewState

data class FeedbackState(
    val isFeedbackSendable: Boolean = false, val sendState: ViewState<Unit>? = null
)
