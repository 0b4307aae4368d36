/*
 * Describes one task of a challenge and whether health data tracks it. It can also turn a known
 * English title into the device's localized string.
 */
package app.ui2

import android.content.Context
import com.norvolio.wannawell.R

data class HealthTrackedTask(
    val taskId: String,
    val taskTitle: String,
    val challengeId: String,
    val challengeName: String,
    val isMonitored: Boolean,
    val taskType: TaskType
) {
    /**
     * Delegates to the companion so that Java callers and instance callers share one lookup.
     */
    fun getLocalizedName(context: Context?): String = Companion.toLocalizedName(this, context)

    /** Whether the task is read from the health data. */
    val isConnected: Boolean get() = isMonitored

    companion object {
        /**
         * Looks the title up in a fixed map from English titles to string resources. A match with
         * a non-null context returns the localized text. An unknown title or a null context
         * returns taskTitle as it is. For example, "Move your body" with a context gives the text
         * of R.string.move_your_body, and "Stretch" gives "Stretch".
         */
        fun toLocalizedName(trackedTasks: HealthTrackedTask, context: Context?): String {
            return mapOf(
                "Go to bed before midnight" to R.string.go_to_bed_before_midnight,
                "Move your body" to R.string.move_your_body,
                "Get Moving" to R.string.get_moving,
                "Practice active mindful walking" to R.string.practice_active_mindful_walking,
                "Sleep for 8 hours" to R.string.sleep_for_8_hours,
                "Keep a consistent sleep routine" to R.string.keep_a_consistent_sleep_routine,
                "HIIT the road Jack!" to R.string.hiit_the_road_jack,
                "Practice active mindful walking" to R.string.practice_active_mindful_walking,
                "Take a 20-min power nap" to R.string.take_a_20_min_power_nap
            )[trackedTasks.taskTitle]?.let {
                context?.getString(it)
            } ?: trackedTasks.taskTitle
        }
    }
}
