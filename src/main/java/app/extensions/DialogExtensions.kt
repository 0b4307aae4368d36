/*
 * Builds an AlertDialog around an inflated layout for a DialogFragment, clears the window
 * background and lets the caller bind the views before the dialog is returned.
 */
package app.extensions

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** An alert dialog showing the given layout on a clear background; onViewCreated binds its views. */
fun DialogFragment.createDialogWithLayout(
    @LayoutRes layoutRes: Int,
    onViewCreated: (View, AlertDialog) -> Unit,
    configure: AlertDialog.Builder.() -> Unit,
): AlertDialog {
    val view = LayoutInflater.from(requireContext()).inflate(layoutRes, null)
    val dialog = AlertDialog.Builder(requireContext()).setView(view).apply(configure).create()
    // The transparent window background leaves only the layout's own background visible.
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    onViewCreated(view, dialog)
    return dialog
}
