/*
 * Holds an editable copy of a note, lets the UI change its body, and saves it through NoteSource
 * while emitting UI state events. showNote displays the passed note at once and starts a
 * background fetch. The fetched copy replaces the state only if the state still equals the one
 * captured before the fetch, so edits made in between survive.
 */
package com.norvolio.wannawell.ui.profile.notes.editNote

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bottomsheet.UiState
import app.bottomsheet.toUiState
import app.notes2.EditNote
import app.notes2.Note
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import notes.data.NoteSource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class EditNoteViewModel @Inject constructor(
    private val repository: NoteSource
) : ViewModel() {

    private val mutableNote = MutableStateFlow<EditNote?>(null)
    private val note: StateFlow<EditNote?> = mutableNote.asStateFlow()
    fun getNote(): StateFlow<EditNote?> = note
    fun setBody(body: String) {
        // Before showNote has set a note, body changes are ignored.
        if (note.value == null) return
        mutableNote.update { it?.withBody(body) }
    }
    /**
     * A null note is ignored. The passed note shows at once; a successful fetch then replaces it
     * unless it has been edited meanwhile, and a failed fetch leaves it.
     */
    fun showNote(note: Note?) {
        if (note != null) {
            mutableNote.value = EditNote.fromNote(note)
            refreshNote(note)
        }
    }

    private fun refreshNote(note: Note) {
        // This value is captured before the fetch starts and serves as the expected value for
        // compareAndSet.
        val shown = mutableNote.value
        viewModelScope.launch {
            repository
                .fetchNote(note.noteId)
                .onSuccess {
                    // If the state no longer equals the captured value, for example after setBody
                    // changed it, the fetched note is discarded.
                    mutableNote.compareAndSet(shown, EditNote.fromNote(it))
                }
        }
    }

    private val events = Channel<UiState>()
    private val eventFlow = events.receiveAsFlow()
    fun getEventFlow(): Flow<UiState> = eventFlow


    fun updateNote() {
        // The note is taken at call time, so edits made after this call are not part of this save,
        // and nothing is sent if there is no note.
        note.value?.note?.let { note ->
            viewModelScope.launch {
                events.send(app.bottomsheet.UiState.LoadingState)
                val result = repository.updateNote(note)
                events.send(result.toUiState())
            }
        }
    }
}
