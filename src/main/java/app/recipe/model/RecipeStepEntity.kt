package app.recipe.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Room entity representing a single step within a recipe.
 *
 * Each step is linked to a parent recipe and contains instructions
 * describing how the recipe should be prepared.
 */
@Entity(
    tableName = "recipe_steps",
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
 * recipeId must match an existing recipe id, or the insert fails the foreign key check. Deleting
 * the recipe also deletes its steps.
 */
data class RecipeStepEntity(
    @PrimaryKey val id: String,
    val recipeId: String,
    val name: String?,
    val description: String?,
    val isDone: Boolean
)
