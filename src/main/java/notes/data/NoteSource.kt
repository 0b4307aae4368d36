package notes.data

import app.extensions.emptyString
import kotlinx.coroutines.flow.Flow
import app.notes2.Note

/**
 * Declares the note operations: a list flow per challenge, single-note reads, a sync, and create,
 * update and delete results reported through Result.
 */
interface NoteSource {
    suspend fun getNotesListFlow(challengeId: String = String.emptyString()): Flow<List<Note>>
    suspend fun updateNote(note: Note): Result<Boolean>
    suspend fun createNote(note: Note): Result<Boolean>
    suspend fun fetchNote(id: String): Result<Note?>
    suspend fun syncNotes()
    suspend fun deleteNote(id: String): Result<Boolean>
    suspend fun getNote(id: String): Result<Note?>
}
