package recyclerview

import app.challenge.ui.RecipeDelegate
import premium.PurchasableContentHandler

/** The recipe list (recipelist.RecipePresenterHolder) whose clicks go through the paywall check. */
fun createRecipeClickDelegate(purchasableContentHandler: PurchasableContentHandler) =
    RecipeDelegate(purchasableContentHandler) {}
