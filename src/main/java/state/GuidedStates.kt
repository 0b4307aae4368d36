package state

import ui.shared.state.ViewState

/** A missing state counts as loading. */
fun <T> ViewState<T>?.orLoading(): ViewState<T> = this ?: ViewState.Loading()
