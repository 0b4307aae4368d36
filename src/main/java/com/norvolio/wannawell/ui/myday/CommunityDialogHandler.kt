/*
 * Turns a community chosen in the Ask Coach selection sheet into a CreatePost navigation request
 * sent from the fragment.
 */
package com.norvolio.wannawell.ui.myday

import app.bottomsheet.NavDestination
import app.bottomsheet.sendNavigation
import app.community.Community

class CommunityDialogHandler(private val fragment: MyDayFragment) : (Community) -> Unit {
    override fun invoke(community: Community) {
        fragment.sendNavigation(NavDestination.CreatePost(community))
    }
}
