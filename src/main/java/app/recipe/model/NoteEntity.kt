package app.recipe.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * Room entity storing user notes with optional references to a challenge or task.
 */
@Entity(tableName = "notes")
data class NoteEntity(
    @PrimaryKey val id: String,
    val body: String,
    val createdAt: Date,
    val challengeId: String?,
    val challengeName: String?,
    val taskId: String?,
    val taskName: String?
)
