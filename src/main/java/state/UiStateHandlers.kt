package state

import app.bottomsheet.UiState
import app.bottomsheet.onError as onErrorState
import app.bottomsheet.onLoading as onLoadingState
import app.bottomsheet.onSuccess as onSuccessState

// The UiState handlers of app.bottomsheet, imported here under this package.

fun UiState.onLoading(action: () -> Unit): UiState = onLoadingState(action)

fun UiState.onSuccess(action: (Any?) -> Unit): UiState = onSuccessState(action)

fun UiState.onError(action: (String) -> Unit): UiState = onErrorState(action)
