package app.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.norvolio.wannawell.R

/**
 * The splash screen's notice that a newer version of the app exists; accepting it runs [onAccept]
 * (the splash relaunches the app).
 */
class ConsentDialog : DialogFragment() {

    private var onAccept: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.update_available_title)
            .setMessage(R.string.update_available_message)
            .setPositiveButton(R.string.update_now) { _, _ -> onAccept?.invoke() }
            .create()

    /**
     * A dialog the framework restored under [TAG] (after a rotation or recreation) has lost its
     * callback; it is handed this one's instead of a second dialog being shown.
     */
    fun show(fragmentManager: FragmentManager) =
        (fragmentManager.findFragmentByTag(TAG) as? ConsentDialog)?.let { it.onAccept = onAccept }
            ?: show(fragmentManager, TAG)

    class Builder {
        private var onAccept: (() -> Unit)? = null
        private var cancelable = false

        fun onAccept(callback: () -> Unit) = apply { onAccept = callback }

        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

        fun build(): ConsentDialog = ConsentDialog().also {
            it.onAccept = onAccept
            it.isCancelable = cancelable
        }
    }

    companion object {
        private const val TAG = "ConsentDialog"

        fun builder(): Builder = Builder()
    }
}
