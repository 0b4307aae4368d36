package extensions

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import android.view.View
import androidx.fragment.app.Fragment
import app.extensions.createInformDialog

/** The information dialog of [layoutResId] for this fragment; [onViewCreated] binds its view. */
fun Fragment.createDialog(
    @LayoutRes layoutResId: Int,
    onViewCreated: (view: View, dialog: AlertDialog) -> Unit,
): AlertDialog = createInformDialog(layoutId = layoutResId, initBlock = onViewCreated)
