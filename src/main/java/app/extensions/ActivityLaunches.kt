package app.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * Starts [activityClass] from this activity; [configData] fills the intent first. Without
 * [overridePendingTransition] the screen change has no animation.
 */
fun Activity.openActivity(activityClass: Class<*>, overridePendingTransition: Boolean, configData: Intent.() -> Unit = {}) {
    startActivity(Intent(this, activityClass).apply(configData))
    @Suppress("DEPRECATION")
    if (!overridePendingTransition) overridePendingTransition(0, 0)
}

/** Starts [activityClass] from this activity, as the root of a new task when [isNewTask]. */
fun Activity.openActivity(activityClass: Class<*>, isNewTask: Boolean) =
    openActivity(activityClass) { if (isNewTask) setNewTaskFlags() }

/** Starts [activityClass] as the root of a new task; [clearTask] also finishes the current task's screens. */
fun Activity.openActivityClearingTask(activityClass: Class<*>, clearTask: Boolean) =
    openActivity(activityClass) {
        flags = if (clearTask) Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK else Intent.FLAG_ACTIVITY_NEW_TASK
    }

/** Starts [activityClass] from this activity. */
fun Activity.launchActivity(activityClass: Class<*>) = openActivity(activityClass)

/** Starts [activityClass] from [context]. */
fun startActivity(context: Context, activityClass: Class<*>) = context.openActivity(activityClass)

/** Closes this screen. */
fun Activity.closeScreen() = finish()
