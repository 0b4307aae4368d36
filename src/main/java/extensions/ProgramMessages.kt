package extensions

import android.view.View
import app.extensions.showSnackbar

/** A short snackbar with [message] on [view]. */
fun showSnackbarMessage(message: String, view: View) = message.showSnackbar(view)
