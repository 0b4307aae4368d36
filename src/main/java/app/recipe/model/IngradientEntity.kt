package app.recipe.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Room entity representing an ingredient belonging to a recipe.
 */
@Entity(
    tableName = "ingradients",
    foreignKeys = [
        ForeignKey(
            entity = RecipeEntity::class,
            parentColumns = ["id"],
            childColumns = ["recipeId"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
/**
 * recipeId must reference an existing recipe. Deleting that recipe removes its ingredients through
 * the cascade.
 */
data class IngradientEntity(
    @PrimaryKey val id: String,
    val recipeId: String,
    val name: String?,
    val description: String?
)
