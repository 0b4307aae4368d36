package recipemapping

import app.goal.Goal
import app.graphql.GetActiveChallengeDetailQuery
import app.recipe.Recipe
import app.recipe.RecipeType2

/** A recipe a challenge recommends; the list query carries no servings, time or description. */
fun GetActiveChallengeDetailQuery.Recipe.toRecipe(): Recipe = Recipe(
    id.orEmpty(), name.orEmpty(), image.orEmpty(), en_name.orEmpty(), premium == true,
    goals.orEmpty().filterNotNull().map { Goal(it.id, it.name.orEmpty(), it.en_name.orEmpty()) }, "", "", "",
)

/** A recipe type a challenge recommends. */
fun GetActiveChallengeDetailQuery.RecipeType.toRecipeType(): RecipeType2 =
    RecipeType2(id.orEmpty(), name.orEmpty(), en_name.orEmpty(), image.orEmpty(), description.orEmpty())
