/*
 * Keeps the notes screen state in a StateFlow that starts as Loading and is fed by one collection
 * job at a time. Loading all notes and searching share that job: each call cancels the previous
 * collection, emits Loading, then forwards every list the repository flow produces as Success.
 * Deletion runs in its own coroutine, only logs its outcome and never writes to the state.
 */
package com.norvolio.wannawell.ui.profile.notes

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch
import notes.Note
import notes.data.NoteSource
import ui.shared.state.ViewState

@HiltViewModel
class NotesViewModel @Inject constructor(
    private val noteRepository: NoteSource,
) : ViewModel() {

    private val mutableState = MutableStateFlow<ViewState<List<Note>>>(ViewState.Loading())
    val state: StateFlow<ViewState<List<Note>>> = mutableState.asStateFlow()

    /**
     * Holds the active load or search collection; it is null until either method is first called.
     */
    private var job: Job? = null

    fun loadNotes() {
        job?.cancel() // to assure that all previous emissions are removed
        job = viewModelScope.launch {
            mutableState.emit(ViewState.Loading())
            // emitAll suspends for as long as the repository flow is active, so this job runs
            // until the next load or search cancels it or viewModelScope ends.
            mutableState.emitAll(NotesFlow(noteRepository.getNotesListFlow()))
        }
    }

    fun searchNotes(searchText: String) {
        job?.cancel() // to assure that all previous emissions are removed
        job = viewModelScope.launch {
            mutableState.emit(ViewState.Loading())
            mutableState.emitAll(SearchNotesFlow(noteRepository.getNotesListFlow(searchText)))
        }
    }

    /**
     * Returns the launched Job; the success and failure of the deletion are only logged, not shown
     * in the state.
     */
    fun deleteNote(noteId: String) = viewModelScope.launch {
        noteRepository.deleteNote(noteId)
            .onSuccess { isDeleted -> Log.d(TAG, "deleteNote: success: $isDeleted") }
            .onFailure { throwable -> Log.e(TAG, "deleteNote: failure: $throwable") }
    }

    companion object {
        private const val TAG = "NotesViewModel"
    }
}
