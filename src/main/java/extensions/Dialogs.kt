package extensions

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.extensions.createInformDialog

/** The dialog of a dialog fragment: the app's inform dialog holding [layoutResId], set up by [onViewCreated]. */
fun DialogFragment.createDialog(layoutResId: Int, onViewCreated: (View, AlertDialog) -> Unit): AlertDialog =
    createInformDialog(layoutResId, initBlock = onViewCreated)
