package app.extensions

import android.app.Dialog
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

/**
 * A dialog showing the given layout: bindingInflater binds its views, initializer runs once it is
 * shown.
 */
fun Fragment.createDialogFromLayout(
    @LayoutRes layoutId: Int,
    bindingInflater: (view: View, dialog: AlertDialog) -> Unit,
    initializer: (dialog: Dialog) -> Unit = {},
): AlertDialog = createInformDialog(layoutId = layoutId, initBlock = bindingInflater, onShown = initializer)
