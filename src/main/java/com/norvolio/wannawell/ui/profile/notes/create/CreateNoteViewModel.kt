/*
 * Keeps the text of a new note and, on request, asks the injected NoteSource to create a note from
 * it, reporting progress as one-shot events. The UI writes the text through setBody and reads it
 * through getBody. createNote sends LoadingState, then SuccessState or ErrorState depending on the
 * repository result.
 */
package com.norvolio.wannawell.ui.profile.notes.create

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bottomsheet.UiState
import app.extensions.emptyString
import app.extensions.orEmpty
import app.notes2.Note
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import notes.data.NoteSource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CreateNoteViewModel @Inject constructor(
    private val repository: NoteSource
) : ViewModel() {

    private val body = MutableStateFlow(String.emptyString())
    fun getBody(): StateFlow<String> = body
    fun setBody(body: String) {
        this.body.value = body
    }

    /**
     * With the default capacity, each send suspends until a collector takes the event, and
     * receiveAsFlow hands each event to a single collector.
     */
    private val events = Channel<UiState>()
    private val eventFlow = events.receiveAsFlow()
    fun getEventFlow(): Flow<UiState> = eventFlow


    fun createNote() {
        viewModelScope.launch {
            events.send(UiState.LoadingState)
            // body.value is read only after LoadingState has been received, so text set before
            // that point is included.
            repository
                .createNote(
                    Note.create(
                        body = body.value
                    )
                )
                .onSuccess {
                    events.send(UiState.SuccessState(Unit))
                }
                .onFailure {
                    events.send(
                        UiState.ErrorState(it.localizedMessage.orEmpty())
                    )
                }
        }
    }

}
