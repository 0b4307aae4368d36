package app.recipe.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room entity representing a recipe stored in the local database.
 *
 * Contains basic recipe attributes such as title, description, tips,
 * timing, servings, and favorite status.
 */
@Entity(tableName = "recipe")
data class RecipeEntity(
    @PrimaryKey @ColumnInfo(name = "recipe_id") val id: String,
    @ColumnInfo(name = "is_fav") val isFavorited: Boolean,
    @ColumnInfo(name = "image_url") val imageUrl: String?,
    val title: String?,
    @ColumnInfo(name = "title_en") val titleEn: String?,
    val description: String?,
    val tips:String?,
    val servings:String?,
    val time:String?,
    @ColumnInfo(name = "create_date_millis") val timestamp: Long?
)
