/*
 * Forwards note actions to the injected NoteSource: saving and deleting launch coroutines on the
 * injected scope and return at once, while syncing suspends the caller until the source finishes.
 */
package app.notes

import app.notes2.Note
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import notes.data.NoteSource
import javax.inject.Inject

class NoteController @Inject constructor(private val noteRepository: NoteSource, private val coroutineScope: CoroutineScope) {
  fun saveNote(note: Note) {
    coroutineScope.launch {
      noteRepository.createNote(note)
    }
  }
  suspend fun syncNotes() {
    noteRepository.syncNotes()
  }
  /**
   * Only the note's noteId reaches the source, so the rest of the passed Note is ignored.
   */
  fun deleteNote(note: Note) {
    coroutineScope.launch {
      noteRepository.deleteNote(note.noteId)
    }
  }
}
