package recipelist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecipeItemBinding
import app.extensions.joinWithComma
import app.extensions.loadImage
import app.recipe.Recipe

/**
 * The recipe lists' paging adapter: one recipe card (item_recipe) per recipe; a click on a card
 * hands its recipe to [onRecipeClicked].
 */
class RecipePresenterHolder(
    private val onRecipeClicked: (Recipe) -> Unit
) : PagingDataAdapter<Recipe, RecipePresenterHolder.RecipeViewHolder>(RecipeDiffCallback) {

    class RecipeViewHolder(val binding: RecipeItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RecipeViewHolder(RecipeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecipeViewHolder, position: Int) {
        // An item not loaded yet (a placeholder) is null and stays unbound.
        val recipe = getItem(position) ?: return
        bind(recipe, holder.binding)
        holder.binding.root.setOnClickListener { onRecipeClicked(recipe) }
    }

    private object RecipeDiffCallback : DiffUtil.ItemCallback<Recipe>() {
        override fun areItemsTheSame(oldItem: Recipe, newItem: Recipe) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Recipe, newItem: Recipe) = oldItem == newItem
    }

    companion object {
        /** Fills a recipe card: image, name, goals, portion and time, and its free or premium badge. */
        fun bind(recipe: Recipe, binding: RecipeItemBinding) {
            binding.recipeImage.loadImage(recipe.image)
            binding.recipeTitle.text = recipe.name
            binding.description.text = recipe.goalNames.joinWithComma()
            binding.portionTimeInfo.setPortionAndTime(recipe.servings, recipe.time)
            // reset first, so a recycled card does not keep the last recipe's badge.
            binding.challengeImageCard.reset()
            binding.challengeImageCard.setBadge(recipe.getAccessType())
        }
    }
}
