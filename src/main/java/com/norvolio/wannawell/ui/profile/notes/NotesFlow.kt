/*
 * Wraps a flow of note lists so that collecting it passes every list through NotesListCollector,
 * which turns each one into ViewState.Success.
 */
package com.norvolio.wannawell.ui.profile.notes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import notes.Note
import ui.shared.state.ViewState

class NotesFlow(
    private val flow: Flow<List<Note>>,
) : Flow<ViewState<List<Note>>> {
    override suspend fun collect(collector: FlowCollector<ViewState<List<Note>>>) {
        flow.collect(NotesListCollector(collector))
    }
}
