package app.ui2

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class PermissionRequester(private var fragment: Fragment?) : DefaultLifecycleObserver {
    private var permissionLauncher: ActivityResultLauncher<String>? = null
    private var callback: PermissionCallback? = null
    private var pendingPermission: String? = null
    private var activity: ComponentActivity? = null
    constructor(activity: ComponentActivity?) : this(null as Fragment?) {
        this.activity = activity
    }

    private fun notifyResult(granted: Boolean) {
        if (granted) {
            // Reports the last requested permission. A newer request made before the result
            // arrives replaces it.
            callback?.onPermissionGranted(pendingPermission)
        } else {
            callback?.onPermissionDenied(pendingPermission)
        }
    }

    private fun launchPermissionRequest() {
        // A fragment is preferred over the activity when both are set. With neither, the launcher
        // stays null.
        permissionLauncher = fragment?.registerForActivityResult(ActivityResultContracts.RequestPermission()) { onFragmentResult(it) }
            ?: activity?.activityResultRegistry?.register("PermissionRequester", ActivityResultContracts.RequestPermission()) { onActivityResult(it) }
            ?: run {
                System.err.println("Permission request failed because no fragment nor activity is available")
                null
            }
    }

    private fun onFragmentResult(granted: Boolean) {
        notifyResult(granted)
    }

    private fun onActivityResult(granted: Boolean) {
        notifyResult(granted)
    }

    fun requestPermission(permission: String) {
        pendingPermission = permission
        // Before onCreate or after onDestroy the launcher is null and nothing is launched, though
        // pendingPermission is still overwritten.
        permissionLauncher?.launch(permission)
    }

    fun setActivity(activity: ComponentActivity?) {
        this.activity = activity
    }

    fun setCallback(callback: PermissionCallback?) {
        this.callback = callback
    }

    interface PermissionCallback {
        fun onPermissionGranted(permission: String?)
        fun onPermissionDenied(permission: String?)
    }

    /**
     * Registration is done here because registerForActivityResult must be called before the owner
     * reaches STARTED.
     * The activity's launcher is registered through its activityResultRegistry under the fixed key
     * "PermissionRequester" (one requester an activity, and a recreated activity gets the answer),
     * which is allowed in any state, so a requester built for a started activity gets one too.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        launchPermissionRequest()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Later requestPermission calls do nothing once the owner is destroyed.
        // A launcher registered through the activity's registry is not tied to a lifecycle, so it
        // is unregistered here.
        permissionLauncher?.unregister()
        permissionLauncher = null
    }
}
