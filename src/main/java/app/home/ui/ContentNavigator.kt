package app.home.ui

import app.bottomsheet.NavDestination
import app.content.Level

/**
 * The screen of a piece of content of any Level.
 */
interface ContentNavigator {
    fun navigateTo(contentId: String, type: Level): NavDestination

    fun navigateToDetail(contentId: String, type: Level): NavDestination = navigateTo(contentId, type)
}
