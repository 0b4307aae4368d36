package ui.shared.state

/** True for a success holding a non-empty list. */
fun ViewState<*>.hasData(): Boolean = isSuccessWithData()

/** A missing state counts as loading. */
fun <T> ViewState<T>?.withFallback(): ViewState<T> = orLoading()
