package ui.shared.state

/** True while the state is Loading. */
val ViewState<*>.isLoading: Boolean get() = isLoading()
