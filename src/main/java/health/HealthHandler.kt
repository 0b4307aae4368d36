package health

import androidx.activity.ComponentActivity
import app.ui2.HealthPermissionManager
import app.ui2.HealthPermissionManagerBuilders
import app.ui2.PermissionState

/**
 * The health permission handler of an activity: a HealthPermissionManager that asks state whether
 * the permission was granted before, configured by block.
 */
fun healthHandler(
    activity: ComponentActivity,
    state: PermissionState?,
    block: HealthPermissionManager.() -> Unit,
): HealthPermissionManager = HealthPermissionManagerBuilders.createForActivity(activity, state, block)
