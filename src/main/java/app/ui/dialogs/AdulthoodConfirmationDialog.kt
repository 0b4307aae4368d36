/*
 * Shows a non-cancelable yes/no dialog and reports the pressed button through a Listener. The
 * Builder collects optional lambdas, and build wraps them in a Listener set on a new dialog. show
 * adds that dialog under a fixed tag unless one with that tag is already present. The buttons only
 * get their handlers once onCreateDialog inflates the layout.
 */
package app.ui.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.binding.WarningDialogBinding2
import app.bottomsheet.BaseDialogFragment
import app.extensions.createDialogFromLayout
import com.norvolio.wannawell.R

class AdulthoodConfirmationDialog : BaseDialogFragment() {

    /**
     * Set in onCreateDialog's inflater callback; requireBinding throws if it is read before then.
     */
    private var binding: WarningDialogBinding2? = null
    private var listener: Listener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // The binding and click handlers are set in the inflater callback. isCancelable is false
        // so back presses and outside touches do not close the dialog.
        return createDialogFromLayout(
            layoutId = R.layout.fragment_adulthood_confirmation_dialog,
            bindingInflater = { view, _ ->
                binding = WarningDialogBinding2.bind(view)
                bindClickListeners()
                isCancelable = false
            },
            initializer = {},
        )
    }

    fun show(fragmentManager: FragmentManager) {
        // Skips showing when a fragment with TAG is already in this manager, so repeated calls
        // don't stack duplicates.
        // One that the framework recreated (without its listener) gets this one.
        (fragmentManager.findFragmentByTag(TAG) as? AdulthoodConfirmationDialog)?.listener = listener
        fragmentManager.takeIf { it.findFragmentByTag(TAG) == null }?.let {
            show(it, TAG)
        }
    }

    private fun requireBinding() = binding!!

    private fun bindClickListeners() {
        requireBinding().yesButton.setOnClickListener {
            // Passes this dialog so the callback can dismiss it. With no listener set, the click
            // does nothing.
            listener?.onYesClick(this)
        }

        requireBinding().noButton.setOnClickListener {
            listener?.onNoClick(this)
        }
    }

    interface Listener {
        fun onNoClick(dialog: DialogFragment)
        fun onYesClick(dialog: DialogFragment)
    }

    companion object {
        private const val TAG = "Community Locked Popup"

        fun builder() = Builder()

        class Builder {
            private var onYesClicked: ((DialogFragment) -> Unit)? = null
            private var onNoClicked: ((DialogFragment) -> Unit)? = null

            // onYesClicked and setOnYesClicked write the same field, and likewise for the "no"
            // pair, so the last call wins.
            fun onYesClicked(onYesClicked: (DialogFragment) -> Unit) = apply { this.onYesClicked = onYesClicked }

            fun onNoClicked(onNoClicked: (DialogFragment) -> Unit) = apply { this.onNoClicked = onNoClicked }

            fun build(): AdulthoodConfirmationDialog {
                return AdulthoodConfirmationDialog().apply {
                    // A lambda that was never set makes its button a no-op.
                    listener = object : Listener {
                        override fun onNoClick(dialog: DialogFragment) {
                            onNoClicked?.invoke(dialog)
                        }

                        override fun onYesClick(dialog: DialogFragment) {
                            onYesClicked?.invoke(dialog)
                        }
                    }
                }
            }

            fun setOnNoClicked(onNoClicked: (DialogFragment) -> Unit) = apply {
                this.onNoClicked = onNoClicked
            }

            fun setOnYesClicked(onYesClicked: (DialogFragment) -> Unit) = apply {
                this.onYesClicked = onYesClicked
            }
        }
    }
}

/**
 * Shorter names for the binding's button views, visible only in this file.
 */
private val WarningDialogBinding2.yesButton get() = warningDialogYesButton
private val WarningDialogBinding2.noButton get() = warningDialogNoButton
