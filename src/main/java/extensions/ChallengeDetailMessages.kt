package extensions

import android.content.Context
import android.view.View
import app.extensions.showInformSnackbar
import app.extensions.showSnackbar

/** A short snackbar with [message] on [view]. */
fun showSnackbarMessage(context: Context, message: String, view: View) = showSnackbar(context, message, view)

/** The app's informing snackbar, carrying a warning [message], on [view]. */
fun showWarningSnackbar(context: Context, message: String, view: View) = showInformSnackbar(context, message, view)

/** The items one per line, each after a bullet. */
fun List<String>.toBulletText(): String = joinToString("\n") { "\u2022 $it" }
