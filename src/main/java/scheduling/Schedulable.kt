package scheduling

import android.app.Activity

/**
 * One dialog waiting in the Scheduler2 queue. It reports its state to one listener and is started
 * and stopped by the queue on the current activity.
 */
interface Schedulable {
    val state: ScheduleState

    fun startFeedbackDialog(activity: Activity?)

    fun stopFeedbackDialog(activity: Activity?)

    fun addStateListener(listener: Listener)

    fun removeStateListener(listener: Listener)

    interface Listener {
        fun onStateChanged(schedulable: Schedulable, state: ScheduleState)
    }
}
