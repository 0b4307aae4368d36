package app.recipe.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room entity representing a recipe stored in the local database.
 *
 * Contains basic recipe attributes such as title, description, tips,
 * timing, servings, and favorite status.
 */
@Entity(tableName = "recipes")
data class RecipeEntity(
    @PrimaryKey val id: String,
    val isFavorited: Boolean,
    val imageUrl: String?,
    val title: String?,
    val titleEn: String?,
    val description: String?,
    val tips:String?,
    val servings:String?,
    val time:String?,
    val createDateMillis: Long?
)
