package app.ui2

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment

object PermissionRequesterBuilders {
    @JvmStatic
    fun createForActivity(
        activity: ComponentActivity?,
        block: PermissionRequester.() -> Unit
    ): PermissionRequester {
        val permissionRequester = PermissionRequester(activity)
        permissionRequester.block()
        // Added after block runs. An owner already past CREATED replays onCreate, so the launcher
        // is still registered. A null activity gets no launcher.
        // It registers through the activity's activityResultRegistry, which, unlike
        // registerForActivityResult, also works once the activity is STARTED.
        activity?.lifecycle?.addObserver(permissionRequester)
        return permissionRequester
    }

    @JvmStatic
    fun createForFragment(
        fragment: Fragment?,
        block: PermissionRequester.() -> Unit
    ): PermissionRequester {
        val permissionRequester = PermissionRequester(fragment)
        permissionRequester.block()
        fragment?.lifecycle?.addObserver(permissionRequester)
        return permissionRequester
    }
}
