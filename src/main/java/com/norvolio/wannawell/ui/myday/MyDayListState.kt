package com.norvolio.wannawell.ui.myday

/** The rows of the My Day list with the header in view; it is [DaySections]. */
typealias MyDayListState = DaySections

/** The header the list is at and whether the user scrolled there; it is [ScrolledSection]. */
typealias SelectedItem = ScrolledSection
