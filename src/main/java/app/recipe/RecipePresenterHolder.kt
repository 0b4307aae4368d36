package app.recipe

import app.binding.RecipeItemBinding
import app.extensions.load

/** Fills a recipe card: title, description, picture, premium or free badge, servings and time. */
object RecipePresenterHolder {
    fun bind(recipe: Recipe, binding: RecipeItemBinding) {
        binding.recipeTitle.text = recipe.name
        binding.description.text = recipe.description
        binding.recipeImage.load(recipe.image)
        binding.itemStateBadge.setByType(recipe.getAccessType())
        binding.portionTimeInfo.setPortionAndTime(recipe.servings, recipe.time)
    }
}
