/*
 * Maps a content id and its Level to a NavDestination. Any Tier goes to the challenge navigator,
 * Level.Basic to an article detail and Level.Standard to a recipe detail.
 */
package app.home.ui

import app.bottomsheet.NavDestination
import app.content.Level
import app.content.Tier

class ContentNavigatorImpl(
    private val challengeDetailNavigator: ChallengeDetailNavigator
) : ContentNavigator {

    override fun navigateTo(contentId: String, type: Level): NavDestination {
        return when (type) {
            is Tier -> challengeDetailNavigator.openChallengeOfType(contentId, type)
            Level.Basic -> {
                NavDestination.ArticleDetail(contentId)
            }
            Level.Standard -> {
                NavDestination.RecipeDetail(contentId)
            }
        }
    }
}
