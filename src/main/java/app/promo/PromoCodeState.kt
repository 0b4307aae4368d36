package app.promo

import promocode.PromoCodeResult
import ui.shared.state.ViewState

/** The code screen's state: the last apply attempt (null after an edit) and whether a code can be sent. */
data class PromoCodeState(
    val promoCodeResultState: ViewState<*>?,
    val isCodeValid: Boolean,
) {
    val isSubmitEnabled: Boolean
        get() = isCodeValid

    val isSendEnabled: Boolean
        get() = isCodeValid

    /** Only the apply request sets the result, and it carries a PromoCodeResult. */
    @Suppress("UNCHECKED_CAST")
    val viewState: ViewState<PromoCodeResult>?
        get() = promoCodeResultState as ViewState<PromoCodeResult>?
}
