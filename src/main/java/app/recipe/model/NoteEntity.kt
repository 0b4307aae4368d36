package app.recipe.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * Room entity storing user notes with optional references to a challenge or task.
 */
@Entity(tableName = "note_entity")
data class NoteEntity(
    @PrimaryKey val id: String,
    val body: String,
    @ColumnInfo(name = "created_at") val createdAt: Date,
    @ColumnInfo(name = "challenge_id") val challengeId: String?,
    @ColumnInfo(name = "challenge_name") val challengeName: String?,
    @ColumnInfo(name = "task_id") val taskId: String?,
    @ColumnInfo(name = "task_name") val taskName: String?
)
