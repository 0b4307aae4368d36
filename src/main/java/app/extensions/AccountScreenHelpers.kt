package app.extensions

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import spans.SpanBuilder

// The helpers under the names and argument names the account screens call them by.

/** Whether this text is an e-mail address. */
fun String.isValidEmail(): Boolean = isValidEmail(this)

/** An information snackbar over [view] with the default bottom padding. */
fun Context.showInformSnackbarDefaultPadding(message: String?, view: View, duration: Int = com.google.android.material.snackbar.Snackbar.LENGTH_SHORT) =
    showInformSnackbarDefaultPadding(this, message, duration, view)

/** An information snackbar over [anchorView] with the default bottom padding. */
fun Context.showInformSnackbarDefaultPadding(message: String?, anchorView: View, onDialogDismissed: () -> Unit = {}) =
    showInformSnackbarDefaultPadding(this, message, container = anchorView, onDialogDismissed = onDialogDismissed)

/** An information snackbar with [message] over [container]. */
fun Context.showInformSnackbar(message: String?, container: View) = showInformSnackbar(this, message, container)

/** An information snackbar with [infoMessage] over [parent]. */
fun showInformSnackbar(baseContext: Context, infoMessage: String?, parent: View, bottomPadding: Int? = null) =
    showInformSnackbar(baseContext, infoMessage, parent, bottomPadding = bottomPadding ?: 16.dpToPx().toInt())

/** An elevated information snackbar with this text over [container]; [onDismiss] runs when it goes. */
fun String.showInformSnackbarWithElevation(container: View, onDismiss: () -> Unit) =
    showInformSnackbarWithElevation(this, container, onDismiss)

/** Styles [spanSubString] inside [textView]'s text. */
fun spanText(textView: TextView, spanSubString: String, builderBlock: SpanBuilder.() -> Unit) =
    textView.spanText(spanSubString, builderBlock)

/** Loads [url] into this view; [onSuccess] receives the loaded drawable. */
fun ImageView.loadImage(
    url: String?,
    crossFade: Boolean,
    centerInside: Boolean,
    cornerRadius: Int = 0,
    onSuccess: (Drawable?) -> Unit = {},
) = load(resolveUrl(url, context), crossFade, if (centerInside) ImageView.ScaleType.CENTER_INSIDE else null, onSuccess)

/** Makes [intent] start a new task in place of the current one. */
fun setNewTaskFlags(intent: Intent) = intent.setNewTaskFlags()

/** Starts [activityClass] from this context; [intentBuilder] fills the intent first. */
fun Context.openActivity(activityClass: Class<*>, intentBuilder: Intent.() -> Unit, flags: Int? = null) =
    startActivity(Intent(this, activityClass).apply(intentBuilder).apply { flags?.let { addFlags(it) } })
