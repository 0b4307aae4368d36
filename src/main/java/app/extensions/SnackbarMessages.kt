package app.extensions

import android.content.Context
import android.view.View
import com.google.android.material.snackbar.Snackbar

/** A short snackbar on view telling a success. */
fun showSuccessSnackbar(context: Context, message: String, view: View? = null) = showSnackbar(context, message, view)

/** A short snackbar on view telling an error. */
fun showError(context: Context, message: String, view: View? = null) = showSnackbar(context, message, view)

/** A short snackbar on view with a message. */
fun showMessage(context: Context, message: String, view: View? = null) = showSnackbar(context, message, view)
