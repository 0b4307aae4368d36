/*
 * Pairs a Community with a flag that marks whether it is the chosen entry in the coach selection
 * list.
 */
package com.norvolio.wannawell.ui.community.askCoach

import app.community.Community

data class SelectableCommunity(
    val community: Community,
    val isSelected: Boolean,
) {
    companion object {
        fun create(
            community: Community,
        ): SelectableCommunity = SelectableCommunity(
            community = community,
            isSelected = false,
        )

        /**
         * Same as create, so a community wrapped this way always starts unselected.
         */
        fun fromCommunity(community: Community) = create(community)
    }
}
