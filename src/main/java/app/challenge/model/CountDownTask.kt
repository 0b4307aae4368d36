/*
 * Models a countdown task tied to a challenge, with its optional media, goals, phases and fasting
 * length. A task can be auto or manual, and may repeat in cycles. Marking it done returns a
 * changed copy rather than changing this one. buildFastingSession turns the fasting length into a
 * single fasting phase that starts at the time of day it is given.
 */
package app.challenge.model

import app.article.Article2
import app.challenge4.Challenge
import app.common.DateUtils
import app.common.TimeOfDay
import app.common.TimeOfDayCalculator
import app.recipe.Recipe
import app.recipe.RecipeType2
import app.time.DurationFactory
import com.norvolio.wannawell.domain.model.Video
import java.util.Date
import kotlin.math.max
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes

data class CountDownTask(
    override val id: String,
    override val name: String,
    override val nameEn: String,
    val description: String,
    override val parentChallenge: Challenge,
    val video: Video?,
    val articleItem: Article2?,
    val recipeItem: Recipe?,
    override val isDone: Boolean,
    val goals: List<String>,
    val recipeType: RecipeType2?,
    val relatedTlcProducts: List<String> = emptyList(),
    val cycles: Boolean,
    val phases: List<Phase2>,
    val isAuto: Boolean,
    val fastingCycleDuration : Int? = null,
) : Task2 {
    /**
     * Returns a copy with isDone set, so the original object stays unchanged.
     */
    override fun markDone(): Task2 {
        return copy(isDone = true)
    }

    fun isManual(): Boolean {
        return !isAuto
    }

    /** The same as isManual(), as the countdown card reads it. */
    @get:JvmName("manual")
    val isManual: Boolean get() = isManual()

    fun hasCycles(): Boolean {
        return cycles
    }

    // Fasting phase that starts at the current time of day and lasts fastingCycleDuration hours.
    fun buildFastingSession(now: java.util.Date): Phase2? {
        // With no fasting length set, there is no session to build and the method returns null.
        val fastingHours = fastingCycleDuration ?: return null
        val currentHour = DateUtils.hourOf(now).hours
        val currentMinutes = DateUtils.minuteOf(now).minutes
        // Seconds are dropped here, so 14:30:45 gives 14h + 30min = 52,200,000 ms from midnight.
        val currentTimeMillis = currentHour.inWholeMilliseconds + currentMinutes.inWholeMilliseconds

        val calculator = TimeOfDayCalculator()
        val startTimeMillis = TimeOfDay.fromMillis(
            currentTimeMillis
        )
        // A negative fasting length is clamped to 0, so the end time equals the start time.
        val endTimeMillis = calculator.addHours(
            startTimeMillis,
            DurationFactory.hoursToMillis(
                hours = max(0, fastingHours)
            )
        )
        // Start and end are both stored as milliseconds from the TimeOfDay values.
        return Phase2(
            name = "Fasting",
            start = startTimeMillis.toMillis(),
            end = endTimeMillis.toMillis(),
        )
    }
}
