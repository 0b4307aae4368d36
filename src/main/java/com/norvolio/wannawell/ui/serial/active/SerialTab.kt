/*
 * Names the two tabs of the active serial screen with their pager indices and turns a pager
 * position back into a tab.
 */
package com.norvolio.wannawell.ui.serial.active

sealed class SerialTab(val value: Int) {
    data object About : SerialTab(0)
    data object YourTasks : SerialTab(1)

    companion object {
        fun defaultTab(): SerialTab = YourTasks

        /**
         * Any other position, such as -1 or 5, falls back to YourTasks rather than failing.
         */
        fun fromPosition(position: Int): SerialTab {
            return when (position) {
                0 -> About
                1 -> YourTasks
                else -> YourTasks
            }
        }
    }

    inline class StartPage(val value: Int) {
        companion object {
            private val firstPage = StartPage(0)
            val secondPage = StartPage(1)
            /**
             * Resolves to secondPage, index 1, the same index as YourTasks.
             */
            val DefaultPage: StartPage
                get() = secondPage
        }
    }
}
