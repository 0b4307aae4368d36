/*
 * Forwards a clicked Community to MyDayFragment.onCommunityClicked as an (Community) -> Unit
 * callback.
 */
package com.norvolio.wannawell.ui.myday

import app.community.Community

class CommunityClickRef(private val fragment: MyDayFragment) : (Community) -> Unit {
    override fun invoke(community: Community) {
        fragment.onCommunityClicked(community)
    }
}
