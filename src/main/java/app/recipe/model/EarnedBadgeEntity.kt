package app.recipe.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room entity that stores badges earned by the user.
 *
 * Each record represents a badge instance with its localized name,
 * image URL, and the timestamp when it was earned.
 */
@Entity(tableName = "earned_badge")
data class EarnedBadgeEntity(
    @PrimaryKey var id: String,
    val name: String,        // čeština
    @ColumnInfo(name = "name_en") val nameEn: String? = null,        // angličtina
    @ColumnInfo(name = "image_url") val imageUrl: String,
    @ColumnInfo(name = "created_at") val createdAt: Long      // uložíme jako timestamp (Long)
)
