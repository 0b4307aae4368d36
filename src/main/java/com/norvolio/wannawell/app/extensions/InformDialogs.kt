package com.norvolio.wannawell.app.extensions

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.extensions.createInformDialog

/** The app's inform dialog for a dialog fragment: the layout, set up by [vew] before it shows. */
fun Fragment.createInformDialogForFragment(layoutId: Int, vew: (View, AlertDialog) -> Unit): AlertDialog =
    createInformDialog(layoutId, initBlock = vew)
