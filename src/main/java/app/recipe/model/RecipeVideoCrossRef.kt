package app.recipe.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

/**
 * Cross-reference linking recipes with their associated videos.
 *
 * Creates a many-to-many relationship between recipes and videos.
 */
@Entity(
    tableName = "recipe_video",
    primaryKeys = ["recipe_id", "video_url"],
    indices = [Index("recipe_id"), Index("video_url")]
)
/**
 * The composite key lets each recipe link a given video only once. The two indexes cover lookups
 * by either column alone.
 */
data class RecipeVideoCrossRef(
    @ColumnInfo(name = "recipe_id") val recipeId: String, @ColumnInfo(name = "video_url") val videoUrl: String
)
