/*
 * Forwards each note list it receives to the wrapped view-state collector as ViewState.Success; an
 * empty list is still reported as Success.
 */
package com.norvolio.wannawell.ui.profile.notes

import kotlinx.coroutines.flow.FlowCollector
import notes.Note
import ui.shared.state.ViewState

class NotesListCollector(
    private val collector: FlowCollector<ViewState<List<Note>>>,
) : FlowCollector<List<Note>> {
    override suspend fun emit(value: List<Note>) {
        collector.emit(ViewState.Success(value))
    }
}
