package app.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.android.material.snackbar.Snackbar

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

fun Boolean?.isFalse(): Boolean = !isTrue()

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

fun String.Companion.empty(): String = ""

/** Density-independent pixels to whole pixels. */
fun dpToPxFromNumber(dp: Number): Int = dp.toFloat().dpToPixels().toInt()

/** The fragment manager of an activity that has one. */
fun Activity.findFragmentManager(): FragmentManager? = (this as? FragmentActivity)?.supportFragmentManager

fun <T> Result<T>.toUnitResult(): Result<Unit> = map { }

/** Opens the system share sheet with a plain text. */
fun Context.shareText(text: String) {
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
    startActivity(Intent.createChooser(send, null))
}

@JvmName("shareTextFrom")
fun shareText(context: Context, text: String) = context.shareText(text)

/** Shows a short snackbar on view (or on anchorView, above which it is then placed). */
fun showSnackbar(context: Context, message: String, view: View? = null, anchorView: View? = null) {
    val host = view ?: anchorView ?: return
    Snackbar.make(host, message, Snackbar.LENGTH_SHORT).apply { anchorView?.let { setAnchorView(it) } }.show()
}

/** Shows a short snackbar on view or layout; onTopCallback runs when it is dismissed. */
fun showSnackbar(message: String, onTopCallback: () -> Unit = {}, view: View? = null, layout: View? = null) {
    val host = view ?: layout ?: return
    Snackbar.make(host, message, Snackbar.LENGTH_SHORT).addCallback(object : Snackbar.Callback() {
        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) = onTopCallback()
    }).show()
}

/** Shows a short snackbar on view, raised marginBottom pixels above its bottom. */
fun showSnackbar(message: String, view: View, marginBottom: Int) {
    val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT)
    snackbar.view.translationY = -marginBottom.toFloat()
    snackbar.show()
}

fun String.showSnackbar(view: View) = Snackbar.make(view, this, Snackbar.LENGTH_SHORT).show()

/** The app's inform snackbar with this text, on the given container. */
fun String.showInformSnackbar(container: View) = showInformSnackbar(container.context, this, container)

/** Hides the keyboard of the activity's focused view. */
fun hideKeyboard(activity: Activity) {
    activity.hideKeyboard()
}

/** Hides the keyboard the view's window shows. */
fun hideKeyboard(view: View) {
    view.hideKeyboard()
}
