/*
 * Shows a congratulations dialog for joining a corporate as a Schedulable item whose state
 * reflects whether corporate data is present. The Corporate constructor starts it available. The
 * Result constructor starts at InitialState and then sets AvailableState on success or EmptyState
 * on failure. Dismissing the dialog sets DismissedState, which the state setter passes to the
 * single listener.
 */
package scheduling

import android.app.Activity
import android.app.Dialog
import android.util.Log
import androidx.fragment.app.FragmentActivity
import app.congrat.di.CongratulationsConfig
import app.congrat.di.CongratulationsDialogFragment
import com.norvolio.wannawell.domain.model.corporate.Corporate

class CorporateSchedulable private constructor(
    private var corporate: Corporate?,
    initialState: ScheduleState,
) : Schedulable {

    override var state: ScheduleState = ScheduleState.InitialState
        private set(value) {
            field = value
            listener?.onStateChanged(this, state)
        }

    init {
        state = initialState
    }

    private var listener: Schedulable.Listener? = null
    private var congratsDialog: CongratulationsDialogFragment? = null
    private var completionCallback: (() -> Unit)? = null

    constructor(
        corporate: Corporate,
    ) : this(corporate, ScheduleState.AvailableState)

    /**
     * For a failed Result, corporate becomes null and state becomes EmptyState, so
     * startFeedbackDialog later shows nothing.
     */
    constructor(corporateResult: Result<Corporate>) : this(null, ScheduleState.InitialState) {
        Log.d("CorporateWellnessSchedulable", "corporateResult: $corporateResult")
        onCorporateResult(corporateResult)
    }

    override fun startFeedbackDialog(activity: Activity?) {
        Log.d("CorporateWellnessSchedulable", "start corporate wellness dialog: $corporate, state: $state")
        // With no corporate or no activity, nothing is shown and the state is left unchanged.
        corporate?.let { corporate ->
            activity?.let {
                congratsDialog = CongratulationsDialogFragment.builder(CongratulationsConfig.corporateJoined(it, corporate.name))
                    .setListener { dialog -> onDialogDismiss(dialog) }
                    .build()

                // The dialog needs a FragmentActivity's supportFragmentManager, so any other
                // activity ends the item as dismissed.
                if (it is FragmentActivity) {
                    congratsDialog?.show(it.supportFragmentManager, "CongratulationsDialogFragment")
                } else {
                    onDismissed()
                }
            }
        }

    }

    override fun stopFeedbackDialog(activity: Activity?) {
        runCatching {
            congratsDialog?.dismiss()
        }
        // The completion callback runs on every stop, whether or not the dialog was shown.
        completionCallback?.invoke()
        congratsDialog = null
    }

    override fun addStateListener(listener: Schedulable.Listener) {
        this.listener = listener
        listener.onStateChanged(this, state)
    }

    override fun removeStateListener(listener: Schedulable.Listener) {
        this.listener = null
    }

    fun setCompletionCallback(listener: () -> Unit) {
        completionCallback = listener
    }

    //Congrats dialog callbacks
    private fun onDialogDismiss(dialog: Dialog?) {
        onDismissed()
    }

    private fun onDismissed() {
        // Assigned even when the state is already DismissedState, so the listener is notified each
        // time.
        state = ScheduleState.DismissedState
    }

    private fun onCorporateResult(corporateResult: Result<Corporate>) {
        corporate = corporateResult.getOrNull()
        state = if (corporateResult.isSuccess) {
            ScheduleState.AvailableState
        } else {
            ScheduleState.EmptyState
        }
    }

    companion object {

    }
}
