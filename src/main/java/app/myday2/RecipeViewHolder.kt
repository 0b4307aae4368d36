/*
 * Shows one recipe suggestion on the My Day screen. create inflates item_recipe_my_day and keeps
 * the section args, and bindRecipe fills the recipe card through RecipePresenterHolder and routes
 * taps on the whole item to onRecipeClick.
 */
package app.myday2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.RecipeHeaderBinding
import app.directive2.BindingViewHolder
import app.recipe.RecipePresenterHolder
import com.norvolio.wannawell.R

/**
 * ViewHolder for a recipe suggestion on the My Day screen.
 */
class RecipeViewHolder(
  binding: RecipeHeaderBinding,
  private val recipeSectionArgs: RecipeSectionArgs
) : BindingViewHolder<RecipeHeaderBinding>(binding) {

  /**
   * Factory for creating RecipeViewHolder instances.
   */
  companion object Factory {
    fun create(
      inflater: LayoutInflater,
      parent: ViewGroup,
      recipeSectionArgs: RecipeSectionArgs
    ): RecipeViewHolder {
      // The attach flag is false because RecyclerView attaches the view itself.
      val binding = RecipeHeaderBinding.bind(
        inflater.inflate(R.layout.item_recipe_my_day, parent, false)
      )
      return RecipeViewHolder(binding, recipeSectionArgs)
    }
  }

  fun bindRecipe(currentItem: MyDaySection.Recipes) {
    val recipe = currentItem.recipe
    RecipePresenterHolder.bind(recipe, binding.recipeCard)
    // The listener is replaced on every bind, so a tap reports the recipe currently bound rather
    // than the one from an earlier use of this recycled holder.
    binding.root.setOnClickListener {
      recipeSectionArgs.onRecipeClick.invoke(recipe)
    }
  }

}
