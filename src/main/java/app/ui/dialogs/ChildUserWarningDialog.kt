/*
 * Shows a non-cancelable warning dialog with a single back-to-home button and reports its click
 * through a Listener. The Builder stores one lambda, and build wraps it in a Listener set on a new
 * dialog. show adds that dialog under a fixed tag unless one with that tag is already present. The
 * button's handler is attached when onCreateDialog inflates the layout.
 */
package app.ui.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.binding.WarningDialogBinding
import app.extensions.createDialogFromLayout
import com.norvolio.wannawell.R

class ChildUserWarningDialog : AppCompatDialogFragment() {

    /**
     * Null until onCreateDialog runs; requireBinding throws before then.
     */
    private var binding: WarningDialogBinding? = null
    private var listener: Listener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The binding and click handler are set in the inflater callback. isCancelable is false so
        // back presses and outside touches do not close the dialog.
        return createDialogFromLayout(
            layoutId = R.layout.fragment_child_user_warning_dialog,
            bindingInflater = { view, _ ->
                binding = WarningDialogBinding.bind(view)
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
        (fragmentManager.findFragmentByTag(TAG) as? ChildUserWarningDialog)?.listener = listener
        fragmentManager.takeIf { it.findFragmentByTag(TAG) == null }?.let {
            show(it, TAG)
        }
    }

    private fun requireBinding() = binding!!

    private fun bindClickListeners() {
        requireBinding().backToHomeButton.setOnClickListener {
            // The dialog is passed so the callback can dismiss it. Without a listener, the click
            // is ignored.
            listener?.onBackToHome(this)
        }
    }

    interface Listener {
        fun onBackToHome(dialog: DialogFragment)
    }

    companion object {
        private const val TAG = "ChildUserWarningDialogF"

        fun builder() = Builder()

        class Builder {
            private var onBackToHomeClicked: ((DialogFragment) -> Unit)? = null

            // Alias of setOnBackToHomeClicked. Both write the same field, so the last call wins.
            fun onButtonClicked(onClick: (DialogFragment) -> Unit) = setOnBackToHomeClicked(onClick)

            fun build(): ChildUserWarningDialog {
                return ChildUserWarningDialog().apply {
                    listener = object : Listener {
                        override fun onBackToHome(dialog: DialogFragment) {
                            // If no lambda was set, the click does nothing.
                            onBackToHomeClicked?.invoke(dialog)
                        }
                    }
                }
            }

            fun setOnBackToHomeClicked(onBackToHomeClicked: (DialogFragment) -> Unit) = apply {
                this.onBackToHomeClicked = onBackToHomeClicked
            }
        }
    }
}
