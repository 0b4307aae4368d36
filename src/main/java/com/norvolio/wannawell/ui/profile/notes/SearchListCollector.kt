/*
 * Forwards each search-result note list to the wrapped view-state collector as ViewState.Success,
 * including an empty result.
 */
package com.norvolio.wannawell.ui.profile.notes

import kotlinx.coroutines.flow.FlowCollector
import notes.Note
import ui.shared.state.ViewState

class SearchListCollector(
    private val collector: FlowCollector<ViewState<List<Note>>>,
) : FlowCollector<List<Note>> {
    override suspend fun emit(value: List<Note>) {
        collector.emit(ViewState.Success(value))
    }
}
