package ui.shared.state

import kotlinx.coroutines.flow.Flow

/** The values of the successes of [flow]. */
fun <T> filterSuccess(flow: Flow<ViewState<T>>): Flow<T> = flow.filterSuccess()
