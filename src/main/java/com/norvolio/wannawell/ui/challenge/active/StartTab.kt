/*
 * Names the two tabs of the active challenge screen, binds each to a fixed page index, and maps an
 * index back to its tab. Any index other than 0 or 1 is rejected, and each tab's toString gives a
 * short label.
 */
package com.norvolio.wannawell.ui.challenge.active

sealed class StartTab(val pageIndex: Int) {
    companion object StartTabFactory {
        /**
         * For example, 1 gives YourTasksTab, while 2 or -1 throws IllegalArgumentException.
         */
        fun fromIndex(pageIndex: Int): StartTab = when (pageIndex) {
            0 -> AboutTab
            1 -> YourTasksTab
            else -> throw IllegalArgumentException("Unknown start page: $pageIndex")
        }
    }

    data object AboutTab : StartTab(pageIndex = 0) {
        override fun toString(): String = "About"
    }

    data object YourTasksTab : StartTab(pageIndex = 1) {
        override fun toString(): String = "YourTasks"
    }

    abstract class PageIndex{

        companion object{
            /**
             * toIndex returns its argument unchanged, so these hold 0 and 1, the same values as
             * the tabs' pageIndex.
             */
            private val aboutIndex: Int = toIndex(pageIndex = 0)
            private val yourTasksIndex: Int = toIndex(pageIndex = 1)


            internal fun getYourTasksIndex(): Int = yourTasksIndex

            internal fun toIndex(pageIndex: Int): Int = pageIndex
        }

    }
}
