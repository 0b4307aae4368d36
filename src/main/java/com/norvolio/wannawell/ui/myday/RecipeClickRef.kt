/*
 * Forwards a clicked Recipe to the RecipePurchaser given at construction, as an (Recipe) -> Unit
 * callback.
 */
package com.norvolio.wannawell.ui.myday

import app.challenge.ui.RecipePurchaser
import app.recipe.Recipe

class RecipeClickRef(private val purchaser: RecipePurchaser) : (Recipe) -> Unit {
    override fun invoke(recipe: Recipe) {
        purchaser.onRecipeClicked(recipe)
    }
}
