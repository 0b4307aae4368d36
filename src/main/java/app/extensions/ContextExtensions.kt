package app.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.util.TypedValue

/** Starts [activityClass] from this context; [configData] fills the intent first. */
fun Context.openActivity(activityClass: Class<*>, configData: Intent.() -> Unit = {}) {
    startActivity(Intent(this, activityClass).apply(configData))
}

@JvmName("openActivityFrom")
fun openActivity(context: Context, activityClass: Class<*>, configData: Intent.() -> Unit = {}) =
    context.openActivity(activityClass, configData)

/** Restarts the app from its launcher activity in a new task. */
fun Activity.relaunch() {
    packageManager.getLaunchIntentForPackage(packageName)?.let { intent ->
        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }
    finish()
}

fun Boolean?.isTrue(): Boolean = this == true

/** A value is valid when it holds text other than blanks. */
fun String?.isValid(): Boolean = !isNullOrBlank()

fun String?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()

fun String?.orEmptyString(): String = this ?: ""

inline fun <reified T> Any?.safeCast(): T? = this as? T

inline fun <reified T> Any?.castOrNull(): T? = this as? T

/** Density-independent pixels to pixels, with the system display metrics. */
fun Float.dpToPixels(): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)

fun Activity.setStatusBarColor(color: Int) {
    window.statusBarColor = color
}
