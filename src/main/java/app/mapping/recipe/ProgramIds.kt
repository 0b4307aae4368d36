/*
 * Builds Recipe cards from a GraphQL task's linked recipe or from a parsed RecipeModel. The second
 * names of each mapping only forward to the first, so both names always give the same result.
 */
package app.mapping.recipe

import app.api.adapter.Tasks2
import app.goal.Goal
import app.recipe.Recipe
import com.norvolio.wannawell.model.RecipeModel

/** Builds the recipe card a task links to, from a GraphQL task or a parsed task record. */
object ProgramIds {
    /**
     * A task without a recipe gives null. Servings, time and description stay empty because the
     * task's recipe carries none of them here.
     */
    fun toRecipeFromDto(task: Tasks2): Recipe? = task.recipe?.let {
        Recipe(
            id = it.id ?: "",
            name = it.name ?: "",
            image = it.image ?: "",
            nameEn = it.en_name ?: "",
            isPremium = it.premium == true,
            goals = it.goals?.map { g -> Goal(g.id, g.name ?: "", g.en_name ?: "") },
            servings = "",
            time = "",
            htmlDescription = ""
        )
    }

    fun toRecipe(task: Tasks2): Recipe? = toRecipeFromDto(task)

    /**
     * nameEn repeats the model's name and goals stay null. Null strings become empty, and premium
     * is set only for an exact true.
     */
    fun toRecipe(model: RecipeModel): Recipe = Recipe(
        id = model.id ?: "",
        name = model.name ?: "",
        image = model.image ?: "",
        nameEn = model.name ?: "",
        isPremium = model.premium == true,
        goals = null,
        servings = model.servings ?: "",
        time = model.time ?: "",
        htmlDescription = model.description ?: ""
    )

    fun fromRecipeModel(model: RecipeModel): Recipe = toRecipe(model)
}
