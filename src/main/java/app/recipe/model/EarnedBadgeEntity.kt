package app.recipe.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room entity that stores badges earned by the user.
 *
 * Each record represents a badge instance with its localized name,
 * image URL, and the timestamp when it was earned.
 */
@Entity(tableName = "earned_badges")
data class EarnedBadgeEntity(
    @PrimaryKey var id: String,
    val name: String,        // čeština
    val nameEn: String? = null,        // angličtina
    val imageUrl: String,
    val createdAt: Long      // uložíme jako timestamp (Long)
)
