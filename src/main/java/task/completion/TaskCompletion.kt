/*
 * Models whether a task can be completed now as a parcelable sealed state. The task is either
 * Completable, or in a scheduled state that is already completed or must wait for its day.
 */
package task.completion

import android.os.Parcelable
import app.challenge.model.Task2
import kotlinx.parcelize.Parcelize

sealed interface TaskCompletion: Parcelable {
    val isCompletable: Boolean
        get() = this is Completable

    val isCompleteOnItsDay: Boolean
        get() = this is ScheduledCompletion.CompleteOnItsDay

    @Parcelize
    data object Completable: TaskCompletion

    sealed interface ScheduledCompletion: TaskCompletion {

        @Parcelize
        data object AlreadyCompleted: ScheduledCompletion

        @Parcelize
        data object CompleteOnItsDay: ScheduledCompletion
    }

    companion object {
        fun stateOf(task: Task2, canCompleteNow: Boolean): TaskCompletion {
            // Done is checked first, so a done task gives AlreadyCompleted even when
            // canCompleteNow is false.
            if(task.isDone) {
                return ScheduledCompletion.AlreadyCompleted
            }

            if(!canCompleteNow) {
                return ScheduledCompletion.CompleteOnItsDay
            }

            return Completable
        }
    }
}
