package app.extensions

import android.content.Context
import android.view.View

// The inform snackbar under the argument names the profile edit screens call it with.

/** Success message; onSuccess runs when it is dismissed. */
@JvmName("showProfileInform1")
fun showInformSnackbar(context: Context, text: String?, onSuccess: () -> Unit = {}, parentView: View) =
    showInformSnackbar(context, text, parentView, onDialogDismissed = onSuccess)

/** Success message; onOkClick runs when it is dismissed. */
@JvmName("showProfileInform2")
fun Context.showInformSnackbar(message: String?, view: View, onOkClick: () -> Unit) =
    showInformSnackbar(this, message, view, onDialogDismissed = onOkClick)

/** Success message; afterDismissed runs when it is dismissed. */
@JvmName("showProfileInform3")
fun Context.showInformSnackbar(message: String?, afterDismissed: () -> Unit = {}, rootView: View) =
    showInformSnackbar(this, message, rootView, onDialogDismissed = afterDismissed)

/** Success message; onDismiss runs when it is dismissed. */
@JvmName("showProfileInform4")
fun showInformSnackbar(context: Context, info: String?, onDismiss: () -> Unit = {}, container: View, duration: Int = 0) =
    showInformSnackbar(context, info, container, onDialogDismissed = onDismiss)

@JvmName("showProfileInform5")
fun showInformSnackbarDefaultPadding(context: Context, message: String?, view: View) =
    showInformSnackbarDefaultPadding(context, message, container = view)

@JvmName("showProfileInform6")
fun Context.showInformSnackbarDefaultPadding(message: String?, rootView: View) =
    showInformSnackbarDefaultPadding(this, message, container = rootView)

/** One view hidden, as the form screens clear an error text. */
fun hide(view: View) = view.hide()
