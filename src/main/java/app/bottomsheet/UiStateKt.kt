/*
 * Provides chainable handlers over UiState. Each handler returns its receiver, so in
 * state.onLoading{}.onError{} only the branch that matches runs.
 */
package app.bottomsheet

fun UiState.onLoading(action: () -> Unit): UiState {
    if (this is UiState.LoadingState) action()
    return this
}

fun UiState.onSuccess(action: (Any?) -> Unit): UiState {
    if (this is UiState.SuccessState) action(data)
    return this
}

fun UiState.onError(action: (String) -> Unit): UiState {
    if (this is UiState.ErrorState) action(message)
    return this
}

fun UiState.onLoadingChanged(action: (Boolean) -> Unit): UiState {
    // Unlike the other handlers, this always runs, passing true for loading and false for any
    // other state.
    action(this is UiState.LoadingState)
    return this
}

fun UiState.isLoading(): Boolean = this is UiState.LoadingState
fun UiState.isSuccess(): Boolean = this is UiState.SuccessState

fun Result<*>.toUiState(): UiState {
    return when {
        isSuccess -> UiState.SuccessState(getOrNull())
        // A failure whose exception has a null message, such as IllegalStateException(), becomes
        // ErrorState("Unknown error").
        isFailure -> UiState.ErrorState(exceptionOrNull()?.message ?: "Unknown error")
        else -> UiState.ErrorState("Unknown error")
    }
}
