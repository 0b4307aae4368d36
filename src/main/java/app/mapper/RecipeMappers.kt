/*
 * Turns the backend's recipe records into the app's Recipe cards. Null strings become empty, a
 * recipe is premium only when its flag is exactly true, and a missing goals list stays null
 * instead of becoming empty. Suggested recipes and recipe-content entries both go through the
 * RecipeFragment mapping.
 */
package app.mapper

import app.api.adapter.RecipeFragment
import app.goal.Goal
import app.graphql.GetRecipeContentsQuery
import app.graphql.GetRecipeListQuery
import app.graphql.GetSuggestedRecipesQuery
import app.recipe.Recipe

// The recipe cards of the recipe lists, from the backend's recipes.

fun RecipeFragment.toRecipe(): Recipe = Recipe(
    id = id.orEmpty(),
    name = name.orEmpty(),
    image = image.orEmpty(),
    nameEn = en_name.orEmpty(),
    isPremium = premium == true,
    goals = goals?.map { Goal(it.id, it.name.orEmpty(), it.en_name.orEmpty()) },
    servings = servings.orEmpty(),
    time = time.orEmpty(),
    htmlDescription = description.orEmpty()
)

/**
 * This uses the same field rules as the fragment mapping, so a change to one of the two does not
 * reach the other.
 */
fun GetRecipeListQuery.GetRecipeList.toRecipe(): Recipe = Recipe(
    id = id.orEmpty(),
    name = name.orEmpty(),
    image = image.orEmpty(),
    nameEn = en_name.orEmpty(),
    isPremium = premium == true,
    goals = goals?.map { Goal(it.id, it.name.orEmpty(), it.en_name.orEmpty()) },
    servings = servings.orEmpty(),
    time = time.orEmpty(),
    htmlDescription = description.orEmpty()
)

/**
 * A null list gives an empty list, and each entry is mapped through its recipeFragment.
 */
fun List<GetSuggestedRecipesQuery.SuggestedRecipe>?.toRecipes(): List<Recipe> =
    orEmpty().map { it.recipeFragment.toRecipe() }

/** A recipe of a recipe type's content, as its card. */
fun GetRecipeContentsQuery.Recipe.toRecipe(): Recipe = recipeFragment.toRecipe()
