package com.norvolio.wannawell

/**
 * The main screen's tabs; value is both the bottom bar position and the navigator's tab index.
 */
enum class TabId(val value: Int) {
    EXPLORE(0),
    CHALLENGES(1),
    MY_DAY(2),
    LIBRARY(3),
    COMMUNITY(4);

    companion object {
        fun fromValue(value: Int?): TabId = entries.firstOrNull { it.value == value } ?: EXPLORE
    }
}

/**
 * Why MainViewModel asks the main screen to refresh its data.
 */
enum class RefreshTrigger {
    Initial,
    Requested,
}
