/*
 * Shows a task-completed dialog and, after it closes, a feedback bottom sheet if the lazy check
 * passes at that moment; when the flow ends, or cannot start, it reports DismissedState. It keeps
 * at most one state listener and replays the current state to it on registration. That replay is
 * how the listener learns the Available state set during construction.
 */
package scheduling

import android.app.Activity
import com.norvolio.wannawell.ui.feedback.FeedbackBottomSheet
import app.extensions.findFragmentManager
import app.taskdialog.TaskCompletedDialog

class FeedbackSchedulable(
    private val shouldShowFeedbackForm: () -> Boolean,   // lazy check: resolved at fire time
    private val parentChallengeName: String,
) : Schedulable {

    private var listener: Schedulable.Listener? = null
    private var feedbackDialog: TaskCompletedDialog? = null

    override var state: ScheduleState = ScheduleState.InitialState
        private set

    /**
     * No listener can exist yet, so this only sets the field; addStateListener later replays it.
     */
    init {
        setState(ScheduleState.AvailableState)
    }

    /**
     * A second call replaces the first listener rather than adding to it.
     */
    override fun addStateListener(listener: Schedulable.Listener) {
        this.listener = listener
        listener.onStateChanged(this, state)
    }

    /**
     * Clears the listener whatever argument is passed.
     */
    override fun removeStateListener(listener: Schedulable.Listener) {
        this.listener = null
    }

    /**
     * With no fragment manager, or a null dialog from the builder, the flow ends at once, so the
     * listener still sees DismissedState.
     */
    override fun startFeedbackDialog(activity: Activity?) {
        val fm = activity?.findFragmentManager()
        if (fm != null) {
            val dialog = TaskCompletedDialog.newBuilder()
                .setOnDismiss {
                    // Show the feedback sheet if eligible, else just mark consumed
                    if (shouldShowFeedbackForm()) {
                        FeedbackBottomSheet
                            .builder(taskOwnerName = parentChallengeName)
                            .setOnDismiss {
                                markDismissed()
                            }
                            .show(fm)
                    } else {
                        markDismissed()
                    }
                }
                .build()
            feedbackDialog = dialog
            if (dialog != null) {
                dialog.show(fm)
                return
            }
        }
        markDismissed()
    }

    /**
     * Dismissing here does not itself change state.
     */
    override fun stopFeedbackDialog(activity: Activity?) {
        feedbackDialog?.dismiss()
        feedbackDialog = null
    }

    /**
     * Guard so repeated dismissal paths notify the listener only once.
     */
    private fun markDismissed() {
        if (state != ScheduleState.DismissedState) {
            setState(ScheduleState.DismissedState)
        }
    }

    private fun setState(state: ScheduleState) {
        this.state = state
        listener?.onStateChanged(this, state)
    }
}
