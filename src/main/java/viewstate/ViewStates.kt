package viewstate

import kotlinx.coroutines.flow.Flow
import ui.shared.state.ViewState
import ui.shared.state.filterSuccess as successes
import ui.shared.state.isSuccessOrError as finished

fun <T> Flow<ViewState<T>>.filterSuccess(): Flow<T> = successes()

/** The state is a success or an error (no longer loading). */
fun ViewState<*>.isSuccessOrError(): Boolean = finished()
