/*
 * Shows a seven-slot weekly sleep chart, a larger indicator for today, and a missing-permission
 * panel that swaps places with the stats. setWeek is the entry point: it switches to the stats
 * panel and right-aligns up to seven day entries in the slots. It then binds each slot's label,
 * bars and today highlight, and finally fills or hides today's summary. The colors and the slot
 * list are getters, so they are resolved again on each access.
 */
package com.norvolio.wannawell.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.norvolio.wannawell.R
import app.resources.ColorResolver
import app.common.percentOf
import app.binding.SleepProgressBinding
import app.binding.SleepStatsBinding
import app.extensions.dpToPxInt
import app.extensions.getColorFromAttr
import app.extensions.hide
import app.extensions.orFalse
import app.extensions.show
import app.extensions.takeFirst
import kotlin.math.abs
import model.types.Weekday
import app.challenge.ui.CornerSize
import app.challenge.ui.ShapeBuilder

class ProfileSleepView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: SleepStatsBinding

    private val borderColor: Int
        get() = getColorFromAttr(context, R.attr.colorBorder)

    private val primaryColor: Int
        get() = getColorFromAttr(context, R.attr.colorPrimary)

    private val lightBlueColor: Int
        get() = ColorResolver.resolveColor(R.color.light_blue, context)

    /**
     * Builds a new list on every read, in slot order; setWeek reads it once into a local.
     */
    private val weekViews: List<SleepProgressBinding>
        get() = listOf(
            binding.weeklyStep1,
            binding.weeklyStep2,
            binding.weeklyStep3,
            binding.weeklyStep4,
            binding.weeklyStep5,
            binding.weeklyStep6,
            binding.weeklyStep7
        )

    /**
     * A day counts as achieved at or above GOAL_SLEEP_DURATION; for example, 8 passes and 7 does
     * not.
     */
    private fun isGoalAchieved(daySleep: Pair<Weekday, Int>): Boolean =
        daySleep.second >= GOAL_SLEEP_DURATION

    init {
        inflate(context, R.layout.profile_sleep_view_layout, this)
        binding = SleepStatsBinding.bind(this)
    }

    private fun hideLeadingViews(
        bindings: List<SleepProgressBinding>,
        count: Int
    ) {
        bindings.take(count).map { it.root }.forEach {
            it.hide()
        }
    }

    private fun bindDaySleeps(
        stats: List<Pair<Weekday, Int>>,
        bindings: List<SleepProgressBinding>
    ) {
        // Pairs stats with slots by position, so the binding list must be at least as long as
        // stats, or indexing throws.
        stats.forEachIndexed { index, day ->
            bindDay(bindings[index], day)
        }
    }

    private fun bindDay(
        binding: SleepProgressBinding,
        daySleep: Pair<Weekday, Int>
    ) {
        binding.weekDayNameText.text = daySleep.first.getAbbreviation(context)

        val isToday = daySleep.first.isToday()

        setDayProgress(binding, daySleep)
        setProgressVisibility(binding, isToday, daySleep)

        // The highlight is posted so that it runs after layout, when the label has a measured
        // width and height; the shape is 8dp larger than the label in each dimension. Other days
        // clear the background because slots keep their state between setWeek calls.
        if (isToday) {
            binding.weekDayNameText.post {
                binding.weekDayNameText.background =
                    ShapeBuilder()
                        .fillColor(borderColor)
                        .cornerSize(CornerSize.of(context.resources.getDimension(R.dimen.spacing04)))
                        .size(binding.weekDayNameText.width + 8.dpToPxInt(), binding.weekDayNameText.height + 8.dpToPxInt())
                        .build()
            }
        } else {
            binding.weekDayNameText.background = null
        }
    }

    private fun setDayProgress(
        binding: SleepProgressBinding,
        daySleep: Pair<Weekday, Int>
    ) {
        // Both bars get the same progress, scaled against 8 (the same number as
        // GOAL_SLEEP_DURATION); setProgressVisibility then chooses which bar is shown.
        val progress = percentOf(daySleep.second, 8).toInt()
        binding.sleepProgressBar.progress = progress
        binding.sleepProgressBarNoncomplete.progress = progress
    }

    private fun setProgressVisibility(
        binding: SleepProgressBinding,
        isToday: Boolean,
        daySleep: Pair<Weekday, Int>
    ) {
        // Today always uses the complete bar, even below the goal, while other days below the goal
        // use the noncomplete bar.
        if (isToday || isGoalAchieved(daySleep)) {
            binding.sleepProgressBar.show()
            binding.sleepProgressBarNoncomplete.hide()
        } else {
            binding.sleepProgressBar.hide()
            binding.sleepProgressBarNoncomplete.show()
        }
    }

    private fun takeLastItems(
        list: List<SleepProgressBinding>,
        n: Int
    ) = list.drop(n)

    private fun setTodayStatisticOrHide(days: List<Pair<Weekday, Int>>) {
        // Only the first entry marked as today is used. When there is none, both the summary
        // container and the goal icon are hidden.
        val today = days.firstOrNull { it.first.isToday() }

        today?.let {
            binding.todaySleepsProgressBar.apply {
                progress = percentOf(it.second, 8)
                setBackgroundStrokeColor(lightBlueColor)
                setForegroundStrokeColor(primaryColor)
            }

            binding.sleepDurationText.text =
                context.getString(R.string.sleep_duration, it.second)
        }

        binding.todayStatisticContainer.isVisible = today != null
        binding.iconTodayStepGoalAchieved.isVisible = today?.let { isGoalAchieved(it) }.orFalse()
    }

    fun showStats() {
        binding.sleepStatsView.show()
        binding.missingPermissionView.hide()
    }

    fun showMissingPermission() {
        binding.sleepStatsView.hide()
        binding.missingPermissionView.show()
    }

    fun setAllowAccessClickListener(onClick: (View) -> Unit) {
        binding.allowAccessButton.setOnClickListener { view ->
            onClick.invoke(view)
        }
    }

    fun setWeek(dayStatistics: List<Pair<Weekday, Int>>) {
        showStats()

        val maxDays = 7
        val days = dayStatistics
            .takeFirst(maxDays)

        val weekViews = this.weekViews
        // With seven slots and, for example, four days, difference is 3: slots 1 to 3 are hidden,
        // and slots 4 to 7 are shown and receive the four days in order, so the latest data lines
        // up at the end.
        val difference = abs(weekViews.size - days.size)

        // Days without data leave the leading slots of the week hidden
        hideLeadingViews(weekViews, difference)

        val lastItems = takeLastItems(weekViews, difference)
        lastItems.forEach { it.root.show() }

        bindDaySleeps(days, lastItems)

        setTodayStatisticOrHide(days)
    }

    companion object {
        const val GOAL_SLEEP_DURATION = 8
    }
}
