package app.extensions

import android.content.Context
import android.view.View
import com.google.android.material.snackbar.Snackbar

/** A snackbar on [container]; [onClose] runs once it is dismissed. */
fun Context.showActionSnackbar(message: String, onClose: () -> Unit, container: View) =
    showSnackbar(message, onTopCallback = onClose, view = container)

/** A short snackbar on [anchor]. */
fun Context.showSnackbar(message: String, anchor: View) =
    Snackbar.make(anchor, message, Snackbar.LENGTH_SHORT).show()
