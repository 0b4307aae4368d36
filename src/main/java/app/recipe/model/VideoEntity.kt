package app.recipe.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room entity representing a related or instructional video.
 *
 * Stores metadata such as thumbnail, title, and description.
 */
@Entity(tableName = "videos")
data class VideoEntity(
    @PrimaryKey val url: String,
    val title: String?,
    val description: String?,
    val thumbnail: String?
)
