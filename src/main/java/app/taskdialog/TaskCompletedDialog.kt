/*
 * Shows a congratulation dialog from the task-completed layout, where the close icon and the
 * continue button both dismiss it. Instances come from newInstance or from the Builder. The
 * Builder's build attaches a dismiss callback through setOnDismissListener. When the dialog is
 * dismissed, onDismiss calls that listener before the base fragment's handling. The view binding
 * exists only after createInformDialog runs the init block.
 */
package app.taskdialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import app.binding.CongratDialogBinding
import app.bottomsheet.BaseViewModelFragment
import app.extensions.createInformDialog
import com.norvolio.wannawell.R

class TaskCompletedDialog : BaseViewModelFragment() {

    /**
     * Set through setOnDismissListener. It stays null for a dialog made with newInstance alone,
     * and onDismiss then skips the callback.
     */
    private var onDismissListener: OnDismissListener? = null
    /**
     * Null until the init block in onCreateDialog binds the inflated view.
     */
    private var binding: CongratDialogBinding? = null

    /**
     * The close icon is shown only when the fragment is cancelable. onShown receives
     * NoOpDismissHandler, so nothing runs when the dialog appears.
     */
    override fun onCreateDialog(bundle: Bundle?): AlertDialog {
        return createInformDialog(
            R.layout.fragment_task_completed_dialog,
            initBlock = { view, dlg ->
                binding = CongratDialogBinding.bind(view)

                wireButtons(dlg)

                requireBinding().closeIcon.setOnClickListener {
                    // A view keeps a single click listener, so this one replaces the close-icon
                    // listener set in wireButtons just before. Both of them dismiss the dialog.
                    dlg.dismiss()
                }

                requireBinding().closeIcon.visibility = if (isCancelable) View.VISIBLE else View.GONE

            }, onShown = NoOpDismissHandler
        )
    }

    /**
     * Throws NullPointerException if called before the init block has assigned binding.
     */
    private fun requireBinding() =
        binding!!

    private fun wireButtons(dialog: Dialog) {
        requireBinding().closeIcon.setOnClickListener { dismissOnCloseClick(dialog, it) }
        requireBinding().continueButton.setOnClickListener { dismissOnCancelClick(dialog, it) }
    }


    private fun dismissOnCancelClick(dialog: Dialog, view: View) {
        dialog.dismiss()
    }

    private fun dismissOnCloseClick(dialog: Dialog, view: View) {
        dialog.dismiss()
    }


    /**
     * Uses a fixed tag, so the fragment can be looked up in the manager under that name.
     */
    fun show(fragmentManager: FragmentManager) {
        show(fragmentManager, "TaskCompletedDialogFrag")
    }

    companion object {

        fun newBuilder(): Builder {
            return Builder()
        }

        /**
         * Collects an optional dismiss callback. Calling build without setOnDismiss still attaches
         * a listener, which then does nothing because onDismissCallback is null.
         */
        class Builder {

            private var onDismissCallback: (() -> Unit)? = null

            private fun invokeDismissCallback() {
                onDismissCallback?.invoke()
            }

            fun build(): TaskCompletedDialog {
                return newInstance().apply {
                    // The lambda becomes an OnDismissListener by SAM conversion and reads
                    // onDismissCallback only when it runs. A later setOnDismiss on the same
                    // Builder therefore still takes effect.
                    setOnDismissListener {
                        invokeDismissCallback()
                    }
                }
            }

            fun setOnDismiss(onDismiss: () -> Unit): Builder {
                onDismissCallback = onDismiss
                return this
            }
        }

        /**
         * Attaches an empty arguments Bundle, so no options are passed through it.
         */
        fun newInstance(): TaskCompletedDialog {
            val args = Bundle()
            val fragment = TaskCompletedDialog().apply {
                arguments = args
            }
            return fragment
        }
    }

    fun interface OnDismissListener { // SAM interface
        fun onDismiss()
    }

    fun setOnDismissListener(listener: OnDismissListener) {
        this.onDismissListener = listener
    }

    /**
     * The stored callback runs first, then super.onDismiss.
     */
    override fun onDismiss(dialog: DialogInterface) {
        onDismissListener?.onDismiss()
        super.onDismiss(dialog)
    }
}
