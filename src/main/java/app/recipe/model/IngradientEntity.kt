package app.recipe.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room entity representing an ingredient belonging to a recipe.
 */
@Entity(
    tableName = "ingradient"
)
/**
 * recipeId names the recipe; no foreign key ties it to a stored recipe row.
 */
data class IngradientEntity(
    @PrimaryKey val id: String,
    @ColumnInfo(name = "recipe_id") val recipeId: String,
    val name: String?,
    val description: String?
)
