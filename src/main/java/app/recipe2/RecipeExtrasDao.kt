package app.recipe2

import androidx.room.Dao
import androidx.room.Query
import app.recipe.model.RecipeStepEntity

/**
 * Recipe steps in recipe_step, with their done flags.
 */
@Dao
interface RecipeExtrasDao : BaseDao<RecipeStepEntity> {
    @Query("SELECT * FROM recipe_step WHERE recipe_id = :recipeId")
    fun getByRecipeId(recipeId: String): List<RecipeStepEntity>

    /** Sets the done flag of every step of recipe [id]. */
    @Query("UPDATE recipe_step SET is_done = :cached WHERE recipe_id = :id")
    fun setCached(id: String, cached: Boolean): Int

    /** Sets the done flag of step [id]. */
    @Query("UPDATE recipe_step SET is_done = :value WHERE id = :id")
    fun updateDone(id: String, value: Boolean): Int

    @Query("DELETE FROM recipe_step")
    fun clear()
}
