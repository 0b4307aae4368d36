/*
 * Shows a dialog built from the post-created layout, and reports every dismissal to an optional
 * listener. Callers go through newBuilder(). setOnDismiss stores a block, build wraps that block
 * in a DismissListener, and show adds a new fragment under a fixed tag. onCreateDialog passes the
 * layout to createInformDialogForFragment, whose setupView stores the binding before any click
 * listener can read it.
 */
package com.norvolio.wannawell.ui.community.askCoach.createPost

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import app.binding.CongratDialogBinding3
import app.bottomsheet.BaseViewModelFragment
import com.norvolio.wannawell.R
import androidx.appcompat.app.AppCompatDialogFragment
import app.extensions.createInformDialog

class PostCreatedDialog : AppCompatDialogFragment() {

    private var binding: CongratDialogBinding3? = null
    private var dismissListener: DismissListener? = null
    /**
     * Throws if called before setupView in onCreateDialog has stored the binding, so it is only
     * usable from that point on.
     */
    private fun getBinding() = binding!!

    /**
     * Both buttons dismiss the same dialog, and that dismissal reaches onDismiss and so the
     * listener.
     */
    private fun setupDialogListeners(dialog: Dialog) {
        with(getBinding()) {
            closeIcon.setOnClickListener {
                dialog.dismiss()
            }
            congratContinueButton.setOnClickListener {
                dialog.dismiss()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        return createInformDialogForFragment(
            fragment = this,
            layoutId = R.layout.fragment_post_created_dialog,
            setupView = { view, dialog ->
                with(CongratDialogBinding3.bind(view)) {
                    binding = this
                    setupDialogListeners(dialog)
                    // Replaces the close listener that setupDialogListeners just set with one that
                    // does the same dismiss.
                    closeIcon.setOnClickListener {
                        dialog.dismiss()
                    }
                    // Forces the close icon visible whatever visibility the layout gives it.
                    closeIcon.isVisible = true
                }
            },
            configure = {},
        )
    }

    fun setDismissListener(listener: DismissListener) {
        dismissListener = listener
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The listener runs before the fragment's own dismissal handling in super, and nothing
        // runs when no listener was set.
        dismissListener?.onDismiss()
        super.onDismiss(dialog)
    }

    fun interface DismissListener {
        fun onDismiss()
    }

    companion object {

        fun newBuilder() = Builder()

        class Builder {

            private var onDismiss: (() -> Unit)? = null

            fun setOnDismiss(block: () -> Unit): Builder {
                onDismiss = block
                return this
            }

            fun build(): PostCreatedDialog {
                val dialog = PostCreatedDialog()
                // The block is read when the dialog is dismissed, not when build runs, so a later
                // setOnDismiss on this builder still takes effect. If no block was set, dismissal
                // does nothing extra.
                dialog.setDismissListener {
                    onDismiss?.invoke()
                }
                return dialog
            }

            fun show(fm: FragmentManager) {
                // Each call builds a new dialog instance, and the tag lets the FragmentManager
                // find it by name.
                build().show(fm, "PostCreatedDialogFragme")
            }
        }
    }
}

/** The post-created layout as a dialog of [fragment]: setupView binds it, configure runs once shown. */
private fun createInformDialogForFragment(
    fragment: androidx.fragment.app.Fragment,
    layoutId: Int,
    setupView: (android.view.View, AlertDialog) -> Unit,
    configure: (Dialog) -> Unit,
): AlertDialog = fragment.createInformDialog(layoutId = layoutId, initBlock = setupView, onShown = configure)
