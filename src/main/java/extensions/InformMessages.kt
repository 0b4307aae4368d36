package extensions

import android.content.Context
import android.view.View
import app.extensions.showInformSnackbar
import app.extensions.showInformSnackbarDefaultPadding

/** A message in the inform snackbar, with nothing to run after it. */
fun showInformMessage(context: Context, info: String?, container: View) =
    showInformSnackbarDefaultPadding(context, info, container = container)

/** A message in the inform snackbar; dismissAction runs when it is dismissed. */
fun showInformSnackbarWithAction(context: Context, message: String?, dismissAction: () -> Unit, view: View) =
    showInformSnackbar(context, message, view, onDialogDismissed = dismissAction)

/** A message in the inform snackbar; snackbarInitState runs once it is shown. */
fun showInformSnackbarWithAction(context: Context, message: String?, view: View, snackbarInitState: () -> Unit) {
    showInformSnackbar(context, message, view)
    snackbarInitState()
}
