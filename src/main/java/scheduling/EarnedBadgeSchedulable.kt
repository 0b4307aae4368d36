/*
 * Presents an unlocked-badge dialog as a Schedulable item. The item is empty when the badge is
 * empty and otherwise stays available until the dialog closes. Closing the dialog sets
 * DismissedState and then runs the optional onDismiss block, while a missing fragment manager only
 * sets DismissedState.
 */
package scheduling

import android.app.Activity
import app.extensions.findFragmentManager
import badge.ui.BadgeUnlockDialogFragment
import com.norvolio.wannawell.domain.model.badge.EarnedBadge
import java.lang.ref.WeakReference

class EarnedBadgeSchedulable(private val earnedBadge: EarnedBadge) : Schedulable {

    private var listener: Schedulable.Listener? = null
    override var state: ScheduleState = ScheduleState.InitialState
        private set(value) {
            field = value
            listener?.onStateChanged(this, state)
        }

    fun interface Callback {
        fun onShown()
    }

    init {
        state = if (earnedBadge.isEmpty()) ScheduleState.EmptyState else ScheduleState.AvailableState
    }

    private var dialog: BadgeUnlockDialogFragment? = null
    /**
     * Held weakly, so onShown reaches the callback only while something else keeps a strong
     * reference to it.
     */
    private var callbackRef = WeakReference<Callback?>(null)

    /** Runs when the user closes the badge dialog. */
    private var onDismiss: (() -> Unit)? = null

    fun setOnDismiss(block: () -> Unit) {
        onDismiss = block
    }

    override fun stopFeedbackDialog(activity: Activity?) {
        runCatching {
            dialog?.dismiss()
        }
        dialog = null
    }

    override fun startFeedbackDialog(activity: Activity?) {
        val fm = activity?.findFragmentManager()
        if (fm != null) {
            // Completes queued fragment transactions before the badge dialog is built and shown.
            fm.executePendingTransactions()
            dialog = BadgeUnlockDialogFragment.builder(earnedBadge)
                .setOnDismiss { dismissFromDialog() }
                .build()
            dialog?.show(fm)
            // onShown fires right after show is requested, not when the dialog is drawn.
            callbackRef.get()?.onShown()
        } else {
            dismiss()
        }
    }

    override fun addStateListener(listener: Schedulable.Listener) {
        this.listener = listener
        listener.onStateChanged(this, state)
    }

    override fun removeStateListener(listener: Schedulable.Listener) {
        this.listener = null
    }

    fun setCallback(listener: Callback) {
        callbackRef = WeakReference(listener)
    }

    //Dialog Callbacks

    private fun dismissFromDialog() {
        // The state changes first, so listeners see DismissedState before the onDismiss block
        // runs.
        dismiss()
        onDismiss?.invoke()
    }

    private fun dismiss() {
        state = ScheduleState.DismissedState
    }
}
