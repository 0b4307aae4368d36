/*
 * Turns a flow of search-result note lists into view states by collecting it through
 * SearchListCollector, which yields one Success per list.
 */
package com.norvolio.wannawell.ui.profile.notes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import notes.Note
import ui.shared.state.ViewState

class SearchNotesFlow(
    private val flow: Flow<List<Note>>,
) : Flow<ViewState<List<Note>>> {
    override suspend fun collect(collector: FlowCollector<ViewState<List<Note>>>) {
        flow.collect(SearchListCollector(collector))
    }
}
