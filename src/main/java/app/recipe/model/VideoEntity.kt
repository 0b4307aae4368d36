package app.recipe.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room entity representing a related or instructional video.
 *
 * Stores metadata such as thumbnail, title, and description.
 */
@Entity(tableName = "video")
data class VideoEntity(
    @PrimaryKey @ColumnInfo(name = "video_url") val url: String,
    val title: String?,
    val description: String?,
    val thumbnail: String?
)
