package com.norvolio.wannawell.ui.components.task.detail.directive

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.directive.DirectiveTaskDetail
import app.notes.NoteController
import app.notes2.Note
import app.extensions.empty
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import notes.data.NoteSource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DirectiveTaskDetailViewModel @Inject constructor(
    private val noteRepository : NoteSource,
    private val noteUseCase : NoteController): ViewModel() {
    private var isCreating=false
    private var isSaved=false

    private val detailState = MutableStateFlow<DirectiveTaskDetail?>(null)
    val uiState: StateFlow<DirectiveTaskDetail?> get() = detailState

    fun isSaved() = isSaved

    private fun createNote(body:String, directiveTask: DirectiveTaskDetail):Note{
        // Marks this note as new so saveChanges takes the save branch.
        isCreating=true
        return Note.createFromTaskDefaults(body = body, task = directiveTask.taskReference)
    }

    fun updateBody(body : String){
        val detail = detailState.value ?: return
        // Edits made before a note exists are ignored.
        val updatedNote = detail.note?.copy(body = body) ?: return

        detailState.update { it?.copy(note = updatedNote) }
        // This records only that the body was edited here, not that it was persisted.
        isSaved=true
    }


    fun saveChanges(){
        val detail = detailState.value ?: return
        detail.note?.let { note->
            // A note made here is stored under the id the server gives it, which the task's stored note carries.
            if (isCreating) noteUseCase.saveNote(note) else viewModelScope.launch {
                noteRepository.updateNote(noteRepository.getNote(detail.id).getOrNull()?.let { note.copy(noteId = it.noteId) } ?: note)
            }
            // Once saved, the note is the stored one: a later save updates it.
            isCreating = false
        }
    }

    fun loadDetail(directiveTaskDetail: DirectiveTaskDetail) {
        detailState.value = directiveTaskDetail
        viewModelScope.launch {
            // Falls back to a new empty note when loading the stored one fails
            val note = noteRepository.getNote(directiveTaskDetail.id)
                .getOrElse { createNote(String.empty(), directiveTaskDetail) }
            // This copies from the passed detail, not the current state, so body edits made while
            // loading are replaced.
            detailState.update { directiveTaskDetail.copy(note = note) }
        }
    }

    /** The sheet's detail, under the names the sheet calls. */
    fun setTaskDetail(directiveTaskDetail: DirectiveTaskDetail) = loadDetail(directiveTaskDetail)

    fun taskDetailFlow(): StateFlow<DirectiveTaskDetail?> = uiState

    /** True once the note's body was edited in this sheet. */
    fun isEditing() = isSaved

    fun updateNote(body: String) = updateBody(body)

    fun saveNote() = saveChanges()
}
