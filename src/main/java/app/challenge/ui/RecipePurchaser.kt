/*
 * Turns a Recipe or a SectionListItem into purchasable content tagged ContentType.Recipe and
 * passes it to the handler's purchase call. Both paths key the content by id and premium flag. A
 * Recipe also supplies its English name, while a SectionListItem gives only its title as the name.
 */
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
        purchaseHandler.purchase(buildPurchasableContent(recipeItem.id, recipeItem.isPremium) {
            contentName = recipeItem.name
            contentNameEn = recipeItem.nameEn
            setContentType(ContentType.Recipe)
        })
    }

    fun purchaseRecipeItem(recipeItem: SectionListItem) {
        purchaseHandler.purchase(buildPurchasableContent(recipeItem.id, recipeItem.isPremium) {
            contentName = recipeItem.title
            setContentType(ContentType.Recipe)
        })
    }

    /** A recipe card's click on My Day: opens the recipe, or the paywall first for premium ones. */
    fun handleRecipeClick(recipeItem: Recipe) = purchaseRecipe(recipeItem)
}
