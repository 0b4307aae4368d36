/*
 * Wraps a challenge completion dialog as a Schedulable item that is available from construction
 * and ends in DismissedState. The dialog gets three listeners: sharing hides it and shows a share
 * dialog that shows it again on close, choosing a next challenge ends the item and hands the
 * challenge to nextChallengeCallback, and a plain dismiss just ends the item.
 */
package scheduling

import android.app.Activity
import android.app.Dialog
import androidx.fragment.app.FragmentManager
import app.congrat.di.ChallengeCompletionConfig
import app.congrat.di.ChallengeCompletionDialog
import app.congrat.di.ChallengeShareConfig
import app.extensions.findFragmentManager
import com.norvolio.wannawell.domain.model.completion.NextChallenge
import com.norvolio.wannawell.ui.congrat.ShareCompletedChallengeDialogFragment

class ChallengeCompletionSchedulable(
    private val config: ChallengeCompletionConfig,
    private val nextChallengeCallback: (NextChallenge) -> Unit,
) : Schedulable {

    /**
     * The setter notifies the attached listener on every assignment, even when the value repeats.
     */
    override var state: ScheduleState = ScheduleState.InitialState
        private set(value) {
            field = value
            listener?.onStateChanged(this, state)
        }

    /**
     * No listener is attached yet, so this change is only seen once addStateListener reports the
     * current state.
     */
    init {
        state = ScheduleState.AvailableState
    }

    private var listener: Schedulable.Listener? = null
    private var challengeDialog: ChallengeCompletionDialog? = null
    private var congratsDialog: ShareCompletedChallengeDialogFragment? = null

    override fun startFeedbackDialog(activity: Activity?) {

        val fragmentManager = activity?.findFragmentManager()

        if (fragmentManager != null) {
            challengeDialog =
                ChallengeCompletionDialog.builder(config)
                    .setShareListener { _, dialog ->
                        dialog.hide()
                        // Runs pending fragment transactions before the share dialog fragment is
                        // added.
                        fragmentManager.executePendingTransactions()
                        onNextChallengeChosen(dialog, fragmentManager)
                    }
                    .setNextChallengeListener { challenge, _ ->
                        onDialogDismissed()
                        nextChallengeCallback.invoke(challenge)
                    }
                    .setDismissListener {
                        onDialogDismissed()
                    }.build()

            // When challengeDialog is null, the Elvis branch marks the item dismissed so it does
            // not stay available.
            challengeDialog?.showDialog(fragmentManager) ?: onDismiss()
        } else {
            onDismiss()
        }
    }

    override fun stopFeedbackDialog(activity: Activity?) {
        // Exceptions from dismiss are swallowed so both references are still cleared.
        runCatching {
            challengeDialog?.dismiss()
        }
        challengeDialog = null

        runCatching {
            congratsDialog?.dismiss()
        }
        congratsDialog = null
    }

    override fun addStateListener(listener: Schedulable.Listener) {
        this.listener = listener
        // Reports the current state at once, so a listener added late still learns it.
        listener.onStateChanged(this, state)
    }

    override fun removeStateListener(listener: Schedulable.Listener) {
        // Clears the one stored listener, whichever listener is passed.
        this.listener = null
    }

    private fun showCongratulations(dialog: Dialog, fragmentManager: FragmentManager) {
        congratsDialog = ShareCompletedChallengeDialogFragment.builder(ChallengeShareConfig(config.shareImage))
            .setOnDismiss { dialog.show() }
            .build()
        congratsDialog?.show(fragmentManager)
    }

    /** Shows the share dialog; the hidden completion dialog is shown again from its callback **/
    private fun onNextChallengeChosen(dialog: Dialog, fragmentManager: FragmentManager) {
        showCongratulations(dialog, fragmentManager)
    }

    /** Dialog Callbacks **/

    private fun onDialogDismissed() {
        onDismiss()
    }

    private fun onDismiss() {
        // The guard keeps the listener from hearing DismissedState twice when more than one dialog
        // callback fires.
        if (state != ScheduleState.DismissedState) {
            state = ScheduleState.DismissedState
        }
    }

}
