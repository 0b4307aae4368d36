/*
 * Room queries over note_entity, on top of the inserts and upserts from BaseDao: a live note list,
 * lookups by note id or by task id, and deletes of one note or all notes.
 */
package app.recipe2

import androidx.room.Dao
import androidx.room.Query
import app.recipe.model.NoteEntity
import kotlinx.coroutines.flow.Flow

/**
 * Notes in note_entity. An empty challenge id lists every note.
 */
@Dao
interface NoteDao : BaseDao<NoteEntity> {
    /**
     * Room re-emits this list, newest first, whenever note_entity changes.
     */
    @Query("SELECT * FROM note_entity WHERE :challengeId = '' OR challenge_id = :challengeId ORDER BY created_at DESC")
    fun getNotesFlowByChallengeId(challengeId: String): Flow<List<NoteEntity>>

    @Query("SELECT * FROM note_entity WHERE id = :id")
    fun findById(id: String): NoteEntity?

    @Query("SELECT * FROM note_entity WHERE task_id = :id")
    fun getById(id: String): NoteEntity?

    @Query("DELETE FROM note_entity WHERE id = :id")
    fun deleteById(id: String)

    @Query("DELETE FROM note_entity")
    fun clear()
}
