package app.common

import com.norvolio.wannawell.ui.challenge.active.StartTab
import com.norvolio.wannawell.ui.profile.playlist.PlaylistFragment

/** The tasks tab of a challenge, as FragmentNavigator names it (StartTab.YourTasks.index). */
val StartTab.StartTabFactory.YourTasks: StartTab get() = StartTab.YourTasksTab

val StartTab.index: Int get() = pageIndex

fun PlaylistFragment.Companion.newInstance(): PlaylistFragment = create()
