/*
 * Extension helpers that send recipe navigation through sendNavigation and build the click and
 * paywall delegates that fragments use. Each navigation call passes singleTop = true and the
 * opener page tag. The destination is either a RecipeList built from a RecipeCategory or a
 * RecipeDetail looked up by id.
 */
package app.challenge.ui

import app.bottomsheet.BaseBottomSheetDialogFragment
import app.bottomsheet.BaseFragment
import app.bottomsheet.NavDestination
import app.bottomsheet.sendNavigation
import app.home.ui.SectionListItem
import app.premium.PaywallTagArgs
import app.recipe.Recipe
import app.recipe.RecipeCategory
import premium.PurchasableContentHandler
import premium.createPremiumDelegateWithName

/**
 * The caller supplies the category fields directly, and htmlDescription becomes the RecipeCategory
 * description.
 */
fun BaseFragment.showRecipeInfo(
    id: String, name: String, nameEn: String,
    htmlDescription: String, openerTag: String
) {
    sendNavigation(
        NavDestination.RecipeList(
            RecipeCategory(
                id = id,
                name = name,
                nameEn = nameEn,
                description = htmlDescription
            ),
            openerPageTag = openerTag
        ),
        singleTop = true
    )
}

/**
 * Performs the same RecipeDetail navigation as showRecipeByIdInHost, but on bottom sheet dialog
 * fragments.
 */
fun BaseBottomSheetDialogFragment.showRecipeById(recipeId: String, openerTag: String) {
    sendNavigation(
        NavDestination.RecipeDetail(recipeId, openerPageTag = openerTag),
        singleTop = true
    )
}

fun BaseFragment.showRecipeByIdInHost(recipeId: String, openerTag: String) {
    sendNavigation(
        NavDestination.RecipeDetail(recipeId, openerPageTag = openerTag),
        singleTop = true
    )
}

/**
 * Extends Any, so any object can build a RecipeListDelegate; the click callback does nothing
 * unless one is given.
 */
fun Any.createPurchaseDelegate(
    purchaseHandle: PurchasableContentHandler,
    onRecipeClicked: (SectionListItem) -> Unit = {}
) = RecipeListDelegate(purchaseHandle, onRecipeClicked)

fun BaseFragment.createRecipeClickDelegate(
    purchaseHandler: PurchasableContentHandler,
    onRecipeClicked: (Recipe) -> Unit = {}
): RecipeDelegate = RecipeDelegate(purchaseHandler, onRecipeClicked)

/**
 * The opener tag is wrapped in PaywallTagArgs, and the fragment itself is passed as the first
 * argument.
 */
fun BaseFragment.createPaywallDelegate(
    paywallOpenerTag: String,
    onUserPremiumStatusNeeded: () -> Boolean,
    onOpenRecipeDetail: ((recipeId: String, paywallOpenerTag: String) -> Unit)
) = createPremiumDelegateWithName(
    this,
    onUserPremiumStatusNeeded,
    onOpenRecipeDetail,
    args = PaywallTagArgs(openerPageTag = paywallOpenerTag)
)
