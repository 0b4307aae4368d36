package com.norvolio.wannawell.ui.util

import app.binding.SectionHeaderListBinding
import app.bottomsheet.BaseFragment
import app.bottomsheet.NavDestination
import app.bottomsheet.sendNavigation
import app.entitlements.ChallengeStateController
import app.home.ui.ChallengeDetailNavigator
import app.home.ui.SectionAdapter
import app.home.ui.SectionListItem
import app.recipe.RecipeCategory
import app.challenge.ui.bindHeader as bindSectionHeader
import app.challenge.ui.createPaywallDelegate as paywallDelegateOf
import app.challenge.ui.createPurchaseDelegate
import app.challenge.ui.createTabsDelegate
import app.challenge.ui.openPaywall as paywallOf
import app.challenge.ui.showRecipeByIdInHost as showRecipeOf
import premium.PurchasableContentHandler
import utils.navigateToArticleDetail

// The section lists of a challenge's about page and where their items lead.

/** Titles this section and shows [adapter] in it. */
fun SectionHeaderListBinding.bindHeader(title: String, adapter: SectionAdapter) =
    bindSectionHeader(headerText = title, adapter = adapter)

/** The paywall check of [fragment]'s articles; an allowed article opens with [onOpenArticleDetail]. */
fun openPaywall(
    fragment: BaseFragment,
    paywallOpenerTag: String,
    onUserPremiumStatusNeeded: () -> Boolean,
    onOpenArticleDetail: (String, String) -> Unit,
) = fragment.paywallOf(paywallOpenerTag, onUserPremiumStatusNeeded, onOpenArticleDetail)

/** The paywall check of [fragment]'s recipes; an allowed recipe opens with [openRecipe]. */
fun createPaywallDelegate(
    fragment: BaseFragment,
    paywallOpenerTag: String,
    isUserPremium: () -> Boolean,
    openRecipe: (String, String) -> Unit,
) = paywallDelegateOf(fragment, paywallOpenerTag, isUserPremium, openRecipe)

/** A list of articles whose clicks go through [handler]. */
fun createArticleAdapter(fragment: BaseFragment, handler: PurchasableContentHandler): Lazy<SectionAdapter> =
    createPurchaseDelegate(fragment, handler) {}

/** A list of recipes whose clicks go through [handler]. */
fun createRecipeAdapter(fragment: BaseFragment, handler: PurchasableContentHandler): Lazy<SectionAdapter> =
    createPurchaseDelegate(fragment, handler) {}

/** A list of challenges; a click opens the challenge. */
fun createChallengeAdapter(
    fragment: BaseFragment,
    controller: ChallengeStateController,
    onClicked: (SectionListItem, ChallengeDetailNavigator) -> Unit,
): Lazy<SectionAdapter> = createTabsDelegate(fragment, controller, onClicked)

/** A list of mini challenges; a click opens the challenge. */
fun createMiniChallengesAdapter(
    fragment: BaseFragment,
    controller: ChallengeStateController,
    onClicked: (SectionListItem, ChallengeDetailNavigator) -> Unit,
): Lazy<SectionAdapter> = createTabsDelegate(fragment, controller, onClicked)

/** A list of programs; a click opens the program. */
fun createProgramAdapter(
    fragment: BaseFragment,
    controller: ChallengeStateController,
    onClicked: (SectionListItem, ChallengeDetailNavigator) -> Unit,
): Lazy<SectionAdapter> = createTabsDelegate(fragment, controller, onClicked)

/** A list of recipe types; a click calls [onClicked]. */
fun createRecipeTypeAdapter(fragment: BaseFragment, onClicked: (SectionListItem) -> Unit): Lazy<SectionAdapter> =
    lazy { SectionAdapter(onClicked) }

/** Opens the article [id]. */
fun openArticleDetail(fragment: BaseFragment, id: String, openerTag: String) =
    fragment.navigateToArticleDetail(id, openerTag)

/** Opens the recipe [recipeId]. */
fun showRecipeByIdInHost(fragment: BaseFragment, recipeId: String, openerTag: String) =
    showRecipeOf(fragment, recipeId, openerTag)

/** Opens the recipes of the recipe type [id]. */
fun showRecipeTypeDialog(
    fragment: BaseFragment,
    id: String,
    title: String,
    description: String,
    imageUrl: String,
    openerTag: String,
) = fragment.sendNavigation(NavDestination.RecipeList(RecipeCategory(id, title, title, description), openerTag))
