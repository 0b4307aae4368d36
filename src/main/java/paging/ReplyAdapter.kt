package paging

import androidx.paging.PagingData
import app.recipe.Recipe

/** A page stream of recipes, as the recipe category list receives it. */
typealias ReplyAdapter = PagingData<Recipe>
