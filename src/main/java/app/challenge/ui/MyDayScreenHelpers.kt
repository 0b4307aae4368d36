package app.challenge.ui

import androidx.recyclerview.widget.RecyclerView
import app.bottomsheet.BaseFragment
import app.bottomsheet.NavDestination
import app.bottomsheet.sendNavigation
import app.community.Community

/** The list's linear spacing, under the name My Day and its section sheet set it. */
fun RecyclerView.setSpacingDecoration(builder: LinearSpacingDecoration.Builder.() -> Unit) = linearSpacing(builder)

/** The paywall for recipes, for callers that pass the fragment first: as ScreenFactories.openPaywall. */
fun createPaywallDelegate(
    fragment: BaseFragment,
    paywallOpenerTag: String,
    isUserPremium: () -> Boolean,
    openRecipe: (String, String) -> Unit,
) = ScreenFactories.openPaywall(fragment, paywallOpenerTag, isUserPremium, openRecipe)

/** Opens a recipe's detail from [fragment]. */
fun showRecipeByIdInHost(fragment: BaseFragment, recipeId: String, openerTag: String) =
    fragment.sendNavigation(NavDestination.RecipeDetail(recipeId, openerPageTag = openerTag))

/** The community list of [fragment]; a click opens the community. */
fun communityClickListener(fragment: BaseFragment, onCommunityClicked: (Community) -> Unit) =
    fragment.communityClickListener(onCommunityClicked)
