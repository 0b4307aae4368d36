/*
 * Property delegate that gives a fragment one RecipePresenterHolder whose click callback runs the
 * caller's onRecipeClicked and then hands the recipe to a RecipePurchaser. Each read of the
 * property replaces the purchaser with a new one wrapping the same handler.
 */
package app.challenge.ui

import app.bottomsheet.BaseFragment
import app.recipe.Recipe
import premium.PurchasableContentHandler
import recipelist.RecipePresenterHolder
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class RecipeDelegate(
    private val purchaseHandler: PurchasableContentHandler,
    private val onRecipeClicked: (Recipe) -> Unit
) : ReadOnlyProperty<BaseFragment, RecipePresenterHolder> {

    override operator fun getValue(thisRef: BaseFragment, property: KProperty<*>): RecipePresenterHolder {
        // A fresh purchaser is bound every time the delegate is read
        purchaseRecipeHelper = RecipePurchaser(purchaseHandler)
        // The purchaser is set before the holder is first built, so any click that reaches
        // onClicked finds purchaseRecipeHelper non-null.
        return getLazyPresenter()
    }

    private val lazyPresenter = lazy {
        RecipePresenterHolder(::onClicked)
    }

    private fun getLazyPresenter() = lazyPresenter.value

    private var purchaseRecipeHelper: RecipePurchaser? = null

    private fun onClicked(recipe: Recipe) {
        onRecipeClicked(recipe)
        purchaseRecipeHelper?.purchaseRecipe(recipe)
    }
}
