package com.norvolio.wannawell.ui.profile.notes

/** The notes list under the names the notes screen uses. */
internal val NotesViewModel.pages get() = state

internal fun NotesViewModel.queryNotesList(searchText: String) = searchNotes(searchText)
