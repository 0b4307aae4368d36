/*
 * Builds a HealthPermissionManager for either an activity or a fragment, with an optional
 * PermissionState. It runs the caller's configuration block on it and returns it.
 */
package app.ui2

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment

object HealthPermissionManagerBuilders {
    @JvmStatic
    fun createForActivity(
        activity: ComponentActivity,
        state: PermissionState?,
        block: HealthPermissionManager.() -> Unit
    ): HealthPermissionManager {
        val launcher = HealthPermissionManager(activity, state)
        // The block runs before the return, so callers receive an already configured manager.
        launcher.block()
        return launcher
    }

    @JvmStatic
    fun createForFragment(
        fragment: Fragment,
        state: PermissionState?,
        block: HealthPermissionManager.() -> Unit
    ): HealthPermissionManager {
        val launcher = HealthPermissionManager(fragment, state)
        launcher.block()
        return launcher
    }
}
