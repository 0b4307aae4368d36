/*
 * Names the two leaderboard tabs and ties each to its pager position: 0 for General and 1 for
 * Corporate. fromPosition reverses that mapping and throws for any other index. Being
 * Serializable, a tab can be stored in a Bundle.
 */
package com.norvolio.wannawell.ui.profile.leaderboard

import java.io.Serializable

sealed class LeaderBoardTab(
    val position: Int
) : Serializable {

    data object General : LeaderBoardTab(0)
    data object Corporate : LeaderBoardTab(1)


    companion object {
        fun getGeneral(): LeaderBoardTab = General

        /** The tab a page shows when none is passed. */
        fun default(): LeaderBoardTab = General

        fun fromPosition(position: Int): LeaderBoardTab {
            return when (position) {
                0 -> General
                1 -> Corporate
                else -> throw IllegalArgumentException("Unknown start page: $position")
            }
        }

        fun getSingleTabCount(): Int = 1
    }
}
