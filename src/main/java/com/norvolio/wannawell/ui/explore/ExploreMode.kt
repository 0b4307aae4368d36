/*
 * Two singleton explore modes, guest and standard; companion getters return them typed as
 * ExploreMode.
 */
package com.norvolio.wannawell.ui.explore

sealed class ExploreMode {
    data object Guest : ExploreMode()
    data object Standard : ExploreMode()

    companion object {
        val ExploreModeGuest: ExploreMode get() = Guest
        val ExploreModeStandard: ExploreMode get() = Standard
    }

    fun isGuest() = (this is Guest)
}
