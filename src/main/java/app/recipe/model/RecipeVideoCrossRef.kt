package app.recipe.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * Cross-reference linking recipes with their associated videos.
 *
 * Creates a many-to-many relationship between recipes and videos.
 */
@Entity(
    primaryKeys = ["recipeId", "videoUrl"],
    foreignKeys = [
        ForeignKey(
            entity = RecipeEntity::class,
            parentColumns = ["id"],
            childColumns = ["recipeId"],
            onDelete = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = VideoEntity::class,
            parentColumns = ["url"],
            childColumns = ["videoUrl"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index("videoUrl")]
)
/**
 * The composite key lets each recipe link a given video only once. Deleting either the recipe or
 * the video removes the link. The videoUrl index covers lookups by video, since recipeId already
 * leads the key.
 */
data class RecipeVideoCrossRef(
    val recipeId: String, val videoUrl: String
)
