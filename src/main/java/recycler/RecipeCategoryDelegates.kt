package recycler

import app.bottomsheet.BaseFragment
import app.challenge.ui.RecipeDelegate
import app.recipe.Recipe
import premium.PurchasableContentHandler

/** The recipe list of [fragment]: a click is reported to [onRecipeClicked], then checked by the paywall. */
@Suppress("UNUSED_PARAMETER")
fun createRecipeClickDelegate(
    fragment: BaseFragment,
    contentHandler: PurchasableContentHandler,
    onRecipeClicked: (Recipe) -> Unit,
) = RecipeDelegate(contentHandler, onRecipeClicked)
