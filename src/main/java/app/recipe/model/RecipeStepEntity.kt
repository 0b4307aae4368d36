package app.recipe.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room entity representing a single step within a recipe.
 *
 * Each step is linked to a parent recipe and contains instructions
 * describing how the recipe should be prepared.
 */
@Entity(
    tableName = "recipe_step"
)
/**
 * recipeId names the recipe; no foreign key ties it to a stored recipe row.
 */
data class RecipeStepEntity(
    @PrimaryKey val id: String,
    @ColumnInfo(name = "recipe_id") val recipeId: String,
    val name: String?,
    val description: String?,
    @ColumnInfo(name = "is_done") val isDone: Boolean
)
