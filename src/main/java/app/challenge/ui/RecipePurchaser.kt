package app.challenge.ui

import app.home.ui.SectionListItem
import app.recipe.Recipe
import premium.ContentType
import premium.PurchasableContentHandler
import premium.buildPurchasableContent
import premium.setContentType

class RecipePurchaser(
    private val purchaseHandler: PurchasableContentHandler
) {

    fun purchaseRecipe(recipeItem: Recipe) {
        // Both builders tag the content as a Recipe, whatever type the item came from.
        purchaseHandler.b(buildPurchasableContent(recipeItem.id, recipeItem.isPremium) {
            contentName = recipeItem.name
            // Only the Recipe path sends an English name; SectionListItem supplies a title alone.
            contentNameEn = recipeItem.getNameEn()
            setContentType(ContentType.Recipe)
        })
    }

    fun purchaseRecipeItem(recipeItem: SectionListItem) {
        purchaseHandler.b(buildPurchasableContent(recipeItem.getId(), recipeItem.getIsPremium()) {
            contentName = recipeItem.getTitle()
            setContentType(ContentType.Recipe)
        })
    }
}
