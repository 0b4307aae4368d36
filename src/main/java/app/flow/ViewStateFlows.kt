package app.flow

import kotlinx.coroutines.flow.Flow
import ui.shared.state.ViewState
import ui.shared.state.filterSuccess as successes

/** The values of the successful states, under the package the detail screens import. */
fun <T> Flow<ViewState<T>>.filterSuccess(): Flow<T> = successes()
