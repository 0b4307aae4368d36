package app.extensions

import android.content.Context
import android.view.View

/** The inform snackbar with default padding; onDialogDismissed runs when it is dismissed. */
fun showInformSnackbarDefaultPadding(context: Context, message: String?, view: View, onDialogDismissed: () -> Unit) =
    showInformSnackbarDefaultPadding(context, message, container = view, onDialogDismissed = onDialogDismissed)
