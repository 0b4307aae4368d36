package helpers

import app.bottomsheet.BaseFragment
import app.bottomsheet.NavDestination
import app.bottomsheet.sendNavigation
import app.challenge.ui.RecipeDelegate
import app.premium.PaywallTagArgs
import app.recipe.Recipe
import premium.PurchasableContentHandler
import premium.createPremiumDelegateWithName

// The library's recipe page helpers: its paywall check, the recipe list and opening a recipe.

/** The paywall check of the page; an open item goes to [onOpenRecipeDetail] with its id and tag. */
fun BaseFragment.createPaywallDelegate(
    paywallOpenerTag: String,
    onUserPremiumStatusNeeded: () -> Boolean,
    onOpenRecipeDetail: (String, String) -> Unit,
) = createPremiumDelegateWithName(
    onUserPremiumStatusNeeded,
    onOpenRecipeDetail,
    PaywallTagArgs(openerPageTag = paywallOpenerTag),
)

/** The recipe list (recipelist.RecipePresenterHolder): a click is reported, then checked by the paywall. */
fun BaseFragment.createRecipeClickDelegate(
    purchaseHandler: PurchasableContentHandler,
    onRecipeClicked: (Recipe) -> Unit = {},
) = RecipeDelegate(purchaseHandler, onRecipeClicked)

/** Opens the recipe's detail page; the opener tag names the page it was opened from. */
fun BaseFragment.showRecipeByIdInHost(recipeId: String, openerTag: String) =
    sendNavigation(NavDestination.RecipeDetail(recipeId, openerPageTag = openerTag))
