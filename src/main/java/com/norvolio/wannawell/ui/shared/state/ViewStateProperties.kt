package com.norvolio.wannawell.ui.shared.state

import ui.shared.state.ViewState
import ui.shared.state.isLoading as loading
import ui.shared.state.isSuccessWithData as successWithData

/** The view-state checks of ui.shared.state, read as properties. */
val ViewState<*>.isLoading: Boolean get() = loading()

val ViewState<*>?.isSuccessWithData: Boolean get() = successWithData()
