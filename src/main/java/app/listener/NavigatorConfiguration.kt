package app.listener

import retention.ScreenRetentionPolicy

/**
 * initialTabIndex is the tab shown first. With alwaysExitFromInitial, back at the root of another
 * tab returns to the initial tab before the host may finish.
 */
class NavigatorConfiguration(
    val initialTabIndex: Int = 0,
    val alwaysExitFromInitial: Boolean = false,
    val retentionPolicy: ScreenRetentionPolicy = ScreenRetentionPolicy.DETACH,
)
