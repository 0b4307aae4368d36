package app.extensions

import android.view.View

/** Shows [message] in a short snackbar on [view]. */
fun showSnackbar(message: String, view: View) = message.showSnackbar(view)
