/*
 * Models the two library tabs as singleton objects whose ids double as pager positions.
 * fromPosition turns a position back into a tab.
 */
package com.norvolio.wannawell.ui.library

sealed class LibraryTab(val id: Int) {

    companion object {

        val articles: LibraryTab
            get() = Articles

        /** The tab the library opens on. */
        fun default(): LibraryTab = Articles

        /**
         * Only 0 and 1 map to a tab. Any other position throws instead of falling back to the
         * default tab.
         */
        fun fromPosition(position: Int): LibraryTab {
            return when (position) {
                0 -> Articles
                1 -> Recipes
                else -> throw IllegalArgumentException("Unknown start page: $position")
            }
        }
    }

    data object Articles : LibraryTab(0)
    data object Recipes : LibraryTab(1)
}
