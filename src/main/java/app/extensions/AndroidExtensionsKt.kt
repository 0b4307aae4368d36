/*
 * Top-level helpers for an Android app: null and blank checks that treat the text "null" as
 * missing, builders that inflate a custom layout into a transparent Snackbar or a Material dialog,
 * dp-to-pixel conversion, theme lookups, JSON conversion and time formatting. Each
 * showInformSnackbar variant goes through createInformSnackbar with the inform_dialog layout, puts
 * the message in its text view, makes the cross view dismiss the snackbar and passes the dismissal
 * on to a caller callback. Fragment.createInformDialog hands off to the Context version. The
 * functions keep no state of their own; the dp conversions read the system display metrics.
 */
@file:JvmName("AndroidExtensionsKt")

package app.extensions

import android.app.Activity
import android.app.Dialog
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.listener.TransitionController
import app.animation.TransitionAnimation
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.Snackbar.SnackbarLayout
import com.google.gson.Gson
import com.segment.analytics.kotlin.core.utilities.toJsonElement
import com.norvolio.wannawell.R
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import org.json.JSONObject
import java.util.Locale
import kotlin.math.floor
import kotlin.math.roundToInt

/**
 * Returns false for null, empty or whitespace-only text, so "  " gives false and " a" gives true.
 */
fun hasText(s: String?): Boolean{
    return !s.isNullOrBlank() && s!=""
}

/**
 * A null receiver gives false instead of throwing, so callers can pass a context that may be null.
 */
fun Context?.hasPermission(permission: String): Boolean {
    return this?.let {
        ContextCompat.checkSelfPermission(it, permission) == PackageManager.PERMISSION_GRANTED
    } ?: false
}

/**
 * The text "null" counts as missing here, but an empty string does not: "null" gives false and ""
 * gives true.
 */
fun isNotNullLiteral(s: String?): Boolean {
    return !isNullOrLiteralNull(s)
}

// The text "null" counts as a missing value.
fun isNullOrLiteralNull(s: String?): Boolean {
    // The match is case-sensitive, so "NULL" or "Null" is not treated as missing.
    return isNull(s) || s.equals("null")
}

fun isNull(value: Any?): Boolean {
    return value == null
}

/**
 * The default elevation is worked out on each call from the system density: at density 2.75, 16
 * becomes 44 px, with the fraction cut off. The snackbar is already shown when it is returned.
 */
fun createInformSnackbar(
    context: Context,
    container: View,
    duration: Int = Snackbar.LENGTH_SHORT,
    @LayoutRes layoutId: Int,
    topPadding: Int = 0,
    bottomPadding: Int = 0,
    leftPadding: Int = 0,
    rightPadding: Int = 0,
    elevation: Float = 16.dpToPxByDensity().toFloat(),
    initViews: (view: View, snackbar: Snackbar) -> Unit,
): Snackbar {
    // The text is empty because all the content comes from the inflated layout added below.
    val snackbar = Snackbar.make(context, container, "", duration)
    (snackbar.view as SnackbarLayout).run {
        // A transparent background makes only the inflated layout's own background visible. The
        // padding insets that layout inside the snackbar container.
        setBackgroundColor(Color.TRANSPARENT )
        setPadding(leftPadding, topPadding, rightPadding, bottomPadding)

        // With a null parent, the layout_* attributes on the inflated root have no parent to apply
        // them.
        val dialogView = LayoutInflater.from(context).inflate(layoutId, null)
        // initViews runs before the view is attached and before show(), so it can bind text and
        // listeners. It gets the snackbar so its handlers can dismiss it.
        initViews(dialogView, snackbar)
        addView(dialogView, 0)
    }

    snackbar.view.elevation = elevation
    snackbar.show()
    return snackbar

}

/**
 * Creates the dialog but does not show it; the caller must call show(). onShow runs on every show,
 * and a later setOnShowListener call in initBlock would replace it.
 */
fun Context.createInformDialog(
    inflater: LayoutInflater,
    @LayoutRes layoutId: Int,
    themeId: Int,
    viewGroup: ViewGroup?,
    initBlock: (view: View, dialog: AlertDialog) -> Unit,
    onShow: (dialog: AlertDialog) -> Unit,
): AlertDialog {
    // The parent supplies layout params, but the view is not attached to it because the dialog
    // takes ownership through setView.
    val view = inflater.inflate(layoutId, viewGroup, false)
    val dialog = MaterialAlertDialogBuilder(this, themeId).setView(view).create()
    dialog.setOnShowListener { onShow(dialog) }
    initBlock(view, dialog)
    return dialog
}

/**
 * requireContext throws IllegalStateException when the fragment is not attached to a context.
 */
fun Fragment.createInformDialog(
    @LayoutRes layoutId: Int,
    viewGroup: ViewGroup? = null,
    themeId: Int = R.style.ThemeOverlay_App_MaterialAlertDialog,
    initBlock: (view: View, dialog: AlertDialog) -> Unit,
    onShown: (dialog: Dialog) -> Unit = {},
): AlertDialog {

    return requireContext().createInformDialog(
        inflater = layoutInflater,
        viewGroup = viewGroup,
        themeId = themeId,
        layoutId = layoutId,
        initBlock = initBlock,
        onShow = onShown
    )
}

fun isTrue(b: Boolean?): Boolean {
    return b == true
}

/**
 * A null value counts as not true, so isFalse(null) gives true.
 */
fun isFalse(b: Boolean?): Boolean {
    return isTrue(b).not()
}

/**
 * The whole input must match Android's EMAIL_ADDRESS pattern; a partial match gives false.
 */
fun isValidEmail(target: CharSequence): Boolean {
    return Patterns.EMAIL_ADDRESS.matcher(target).matches()

}

/**
 * Without a fragment view, or without an activity, nothing happens.
 */
fun Fragment.hideKeyboardForFragment() {
    if (this.view != null) {
        this.activity?.hideKeyboard()
    }
}

/**
 * The window token comes from the focused view, so nothing is hidden when no view has focus.
 */
fun Activity.hideKeyboard() {
    if (this.currentFocus != null) {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE)
                as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(this.currentFocus!!.windowToken, 0)
    }

}

/**
 * Any exception maps to false, for example ActivityNotFoundException when no app handles the URI,
 * or IllegalStateException when the fragment is not attached.
 */
fun Fragment.openUrlInBrowser(pageUrl: String): Boolean {
    return try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(pageUrl))
        startActivity(intent)
        true
    } catch (e: Exception) {
        false
    }
}

/**
 * Returns a Pair of (width, height) in dp: 1080x2400 px at density 3.0 gives (360.0, 800.0).
 */
fun Context.getScreenSizeDp() = resources.displayMetrics.run {
    widthPixels / density to heightPixels / density

}

fun Context.getScreenHeightPx(): Int {
    return resources.displayMetrics.heightPixels
}

/**
 * Hides the keyboard before navigating so it does not stay open over the next screen; a null
 * activity skips only that step.
 */
fun TransitionController.navigateWithTransition(
    fragment: Fragment,
    transitionAnimation: TransitionAnimation,
    activity: Activity?
) {
    activity?.hideKeyboard()
    navigateTo(fragment, transitionAnimation)
}

/**
 * Only this variant passes a custom elevation. The default bottom padding converts 16 dp to pixels
 * and cuts off the fraction.
 */
fun showInformSnackbarWithElevation(
    message: String?,
    container: View,
    onDialogDismissed: () -> Unit = {},
    duration: Int = Snackbar.LENGTH_SHORT,
    bottomPadding: Int = 16.dpToPx().toInt(),
    elevation: Float = 16.dpToPxByDensity().toFloat()
) {
    container.context.run {
        createInformSnackbar(
            this,
            container,
            duration,
            R.layout.inform_dialog,
            bottomPadding = bottomPadding,
            elevation = elevation
        ) { dialog, snackbar ->
            dialog.findViewById<TextView>(R.id.inform_message).text = message
            dialog.findViewById<View>(R.id.cross).setOnClickListener { snackbar.dismiss() }
        }.addCallback(object : Snackbar.Callback() {
            // Runs for every dismissal cause, whether timeout, swipe, the cross button or being
            // replaced, so the callback fires once per snackbar.
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                super.onDismissed(transientBottomBar, event)
                onDialogDismissed()
            }

            override fun onShown(sb: Snackbar?) {
                super.onShown(sb)
            }
        })

    }
}

fun Int?.orZero(): Int {
    return this ?: 0
}

/**
 * A null value gives the text "0", not an empty string.
 */
fun String?.orZero(): String {
    return this ?: "0"
}

fun Number?.toIntOrZero(): Int {
    return this?.toInt() ?: 0
}

fun Boolean?.orFalse(): Boolean {
    return this ?: false
}

fun Boolean?.orTrue(): Boolean {
    return this ?: true
}

/**
 * A null collection counts as empty.
 */
fun <E> Collection<E>?.isNotEmptyCollection(): Boolean {
    return !isNullOrEmpty()
}

/**
 * Uses the system display metrics rather than an app context, so the result ignores any
 * per-context density override. 16 at density 2.625 gives 42.0.
 */
fun Number.dpToPx(): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    )
}

/**
 * Sets both flags, so the button neither reacts nor takes clicks while disabled.
 */
fun Button.enable() {
    isEnabled = true
    isClickable = true

}

fun Button.disable() {
    isEnabled = false
    isClickable = false

}

/**
 * The result is truncated, not rounded: 10 at density 2.625 gives 26.25, which becomes 26.
 */
fun Number.dpToPxInt(): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()
}

/**
 * Returns false when the NotificationManager service is unavailable.
 */
fun Context.areNotificationsEnabled(): Boolean {
    val notificationManagerCompat = ContextCompat.getSystemService(
        this,
        NotificationManager::class.java
    )
    return notificationManagerCompat?.areNotificationsEnabled().orFalse()
}

/**
 * Falls back to MAGENTA when the theme does not define the attribute. The TypedArray is recycled
 * only after its value has been read.
 */
fun Context.getColorFromAttr(@AttrRes attrColor: Int): Int {
    val typedArray = obtainStyledAttributes(intArrayOf(attrColor))
    val color = typedArray.getColor(0, Color.MAGENTA)
    typedArray.recycle()
    return color
}

/**
 * Assigns the flags rather than OR-ing them in, so any flags set earlier are replaced.
 */
fun Intent.setNewTaskFlags() {
    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
}

/**
 * Takes the context from the container view, so no separate context is needed.
 */
fun showInformSnackbarFromView(
    text: String?,
    onDismiss: () -> Unit = {},
    duration: Int = Snackbar.LENGTH_SHORT,
    container: View,
    bottomPadding: Int = 16.dpToPx().toInt()
) {
    container.context.run {
        createInformSnackbar(
            this,
            container,
            duration,
            R.layout.inform_dialog,
            bottomPadding = bottomPadding
        ) { currentView, snackbar ->
            currentView.findViewById<TextView>(R.id.inform_message).text = text
            currentView.findViewById<View>(R.id.cross).setOnClickListener { snackbar.dismiss() }
        }.addCallback(object : Snackbar.Callback() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                super.onDismissed(transientBottomBar, event)
                onDismiss()
            }

            override fun onShown(sb: Snackbar?) {
                super.onShown(sb)
            }
        })
    }

}

fun String?.orEmpty(): String {
    return this ?: ""
}

/**
 * Each value is stored as a string through toString(), so the number 5 becomes "5" and its
 * original type is lost.
 */
fun Map<String, Any>.toBundle(): Bundle {
    val bundle = Bundle()
    for ((key, value) in this) {
        bundle.putString(key, value.toString())
    }
    return bundle
}

/**
 * Changes only the first character, using the default locale. A title case form can be longer, so
 * "ßx" becomes "Ssx"; "" is returned unchanged.
 */
fun String.capitalize(): String {
    return if (length > 0) this[0].run {
        (if (isLowerCase()) titlecase(Locale.getDefault()) else toString()) + substring(
            1
        )
    } else this
}

fun List<*>.joinWithComma(): String {
    return joinToString(", ")
}

/**
 * Throws when the list has 0 or 1 elements.
 */
fun <T> List<T>.secondElementOrThrow(): T {
    if (size <= 1) throw IllegalArgumentException("List has less than 2 elements")
    return get(1)
}

/**
 * A null result can mean either a short list or a null second element.
 */
fun <T> List<T>.secondElementOrNull(): T? {
    return if (size > 1) get(1) else null
}

/**
 * The bottom padding is fixed at 16 dp here and cannot be changed by the caller.
 */
fun showInformSnackbarDefaultPadding(
    context: Context,
    message: String?,
    duration: Int = Snackbar.LENGTH_SHORT,
    container: View,
    onDialogDismissed: () -> Unit = {},
) {
    createInformSnackbar(
        context,
        container,
        duration,
        R.layout.inform_dialog,
        bottomPadding = 16.dpToPx().toInt()
    ) { currentView, currentSnackbar ->
        currentView.findViewById<TextView>(R.id.inform_message).text = message
        currentView.findViewById<View>(R.id.cross).setOnClickListener { currentSnackbar.dismiss() }
    }.addCallback(object : Snackbar.Callback() {
        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
            super.onDismissed(transientBottomBar, event)
            onDialogDismissed()
        }

        override fun onShown(sb: Snackbar?) {
            super.onShown(sb)
        }

    })

}

fun showInformSnackbarCustomPadding(
    context: Context,
    message: String?,
    onDialogDismissed: () -> Unit = {},
    duration: Int = Snackbar.LENGTH_SHORT,
    container: View,
    bottomPadding: Int = 16.dpToPx().toInt()
) {
    createInformSnackbar(
        context,
        container,
        duration,
        R.layout.inform_dialog,
        bottomPadding = bottomPadding
    ) { currentView, currentSnackbar ->
        currentView.findViewById<TextView>(R.id.inform_message).text = message
        currentView.findViewById<View>(R.id.cross).setOnClickListener { currentSnackbar.dismiss() }
    }.addCallback(object : Snackbar.Callback() {
        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
            super.onDismissed(transientBottomBar, event)
            onDialogDismissed()
        }

        override fun onShown(sb: Snackbar?) {
            super.onShown(sb)
        }

    })

}

fun showInformSnackbar(
    context: Context,
    message: String?,
    container: View,
    onDialogDismissed: () -> Unit = {},
    duration: Int = Snackbar.LENGTH_SHORT,
    bottomPadding: Int = 16.dpToPx().toInt(),
) {
    createInformSnackbar(
        context = context,
        container = container,
        duration = duration,
        layoutId = R.layout.inform_dialog,
        bottomPadding = bottomPadding
    ) { informView, snackbar ->
        informView.findViewById<TextView>(R.id.inform_message).text = message
        informView.findViewById<View>(R.id.cross).setOnClickListener { snackbar.dismiss() }
    }.addCallback(object : Snackbar.Callback() {
        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
            super.onDismissed(transientBottomBar, event)
            onDialogDismissed()
        }

        override fun onShown(sb: Snackbar?) {
            super.onShown(sb)
        }

    })


}

/**
 * A null map gives an empty object, keys are converted with toString(), and LinkedHashMap keeps
 * the original order. A null value throws NullPointerException at the !! operator.
 */
fun Map<*, *>?.toKotlinJsonObject(): JsonObject {
    val content = LinkedHashMap<String, JsonElement>()
    for ((key, value) in this ?: emptyMap<Any?, Any?>()) {
        content[key.toString()] = value!!.toJsonElement()
    }
    val jsonObject = JsonObject(content)
    return jsonObject
}

/**
 * Serializes the value with Gson as a LinkedHashMap, then parses the resulting JSON string into an
 * org.json JSONObject.
 */
fun Any?.toJsonObject() = JSONObject(Gson().toJson(this, LinkedHashMap::class.java))
/**
 * Scales only the existing alpha: opaque 255 times 0.5 is 127.5, which roundToInt makes 128. The
 * RGB parts stay the same.
 */
fun withAlpha(color: Int, alpha: Float): Int {
    return Color.argb((Color.alpha(color) * alpha).roundToInt(), Color.red(color), Color.green(color), Color.blue(color))
}

fun withHalfAlpha(color: Int): Int {
    return withAlpha(color, 0.5f)
}


fun Float.dpToPxByDensity(): Float = Resources.getSystem().displayMetrics.density * this
/**
 * Truncates: 16 at density 2.625 gives 42, while the Float version keeps the fraction.
 */
fun Int.dpToPxByDensity(): Int = (Resources.getSystem().displayMetrics.density * this).toInt()
/**
 * resourceId stays 0 when the attribute does not resolve to a resource.
 */
fun Context.resolveThemeAttrId(@AttrRes attrId: Int): Int {
    return TypedValue().apply { this@resolveThemeAttrId.theme.resolveAttribute(attrId, this, true) }.resourceId
}

/**
 * A null value gives false for any threshold.
 */
fun Int?.isGreaterThan(that: Int): Boolean {
    return this != null && this > that
}

fun Int?.isGreaterOrEqual(that: Int): Boolean {
    return this != null && this >= that
}

/**
 * Works like resolveThemeAttrId and gives 0 when nothing resolves to a resource.
 */
fun Context.resolveThemeResourceId(attrId: Int): Int {
    val typedValue = TypedValue()
    val theme = this.theme

    // Resolve the attribute defined in the theme
    theme.resolveAttribute(attrId, typedValue, true)

    // Return the resolved resource ID
    return typedValue.resourceId
}

/**
 * Drops partial seconds and does not cap minutes at 59: 125999 ms gives "02:05" and 3600000 ms
 * gives "60:00". Null or negative input gives "00:00".
 */
fun formatDuration(milliseconds: Long?): String {
    return milliseconds?.let {
        val totalSeconds = floor(it / 1000.0).toInt()
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        if (it < 0) "00:00" else {
            String.format("%02d:%02d", minutes, seconds)
        }
    } ?: "00:00"
}

/**
 * A null value gives false.
 */
fun Float?.isGreaterThan(that: Float): Boolean {
    return this?.let { it > that } == true
}

/**
 * The contract lets the compiler smart-cast the receiver to non-null after a true result.
 */
@OptIn(kotlin.contracts.ExperimentalContracts::class)
fun Any?.isNotNull(): Boolean {
    kotlin.contracts.contract { returns(true) implies (this@isNotNull != null) }
    return isNull(this).not()
}

/**
 * Gives false for null, "" and "null". Whitespace counts as content, so " " gives true.
 */
fun String?.isNotEmpty(): Boolean {
    return this.isNullOrEmpty().not() && this != null && this != "null"
}

/**
 * Gives true for null, "" and the text "null".
 */
fun String?.isNullOrEmpty(): Boolean {
    return isNullOrLiteralNull(this) || (this?.isEmpty() == true) || this == "null"
}
