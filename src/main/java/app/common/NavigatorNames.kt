package app.common

import com.norvolio.wannawell.ui.challenge.active.StartTab

/** The tasks tab of a challenge, as FragmentNavigator names it (StartTab.YourTasks.index). */
val StartTab.StartTabFactory.YourTasks: StartTab get() = StartTab.YourTasksTab

val StartTab.index: Int get() = pageIndex
