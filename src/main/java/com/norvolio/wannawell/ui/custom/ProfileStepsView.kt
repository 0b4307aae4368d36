/*
 * Shows step statistics for up to seven days as small circular progress views plus a larger block
 * for today, or a missing-permission panel with an allow-access button instead. setWeek drives the
 * main path: it switches to the stats panel, hides the day views that have no data, binds the rest
 * in order and then fills or hides today's block. Progress and colours are measured against a
 * fixed goal of 500 steps, and today's item or any day at the goal gets the highlight colours.
 * Because setWeek may run again with a different number of days, each day view is shown again and
 * has its label background reset when bound.
 */
package com.norvolio.wannawell.ui.custom

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources.ColorResolver
import com.budiyev.android.circularprogressbar.CircularProgressBar
import com.norvolio.wannawell.R
import app.common.percentOf
import app.binding.StepStatsBinding
import app.binding.WeekDayProgressBinding
import app.extensions.dpToPxInt
import app.extensions.getColorFromAttr
import app.extensions.hide
import app.extensions.orFalse
import app.extensions.show
import app.extensions.spanWholeText
import app.extensions.takeFirst
import app.extensions.withAlpha
import app.locale.getContextLocale
import model.types.Weekday
import app.challenge.ui.CornerSize
import app.challenge.ui.ShapeBuilder
import kotlin.math.abs

class ProfileStepsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: StepStatsBinding

    init {
        inflate(context, R.layout.profile_steps_view_layout, this)
        binding = StepStatsBinding.bind(this)
    }

    fun setAllowAccessClickListener(onClick: (View) -> Unit) {
        binding.allowAccessButton.setOnClickListener { onClick(it) }
    }

    fun setWeek(dayStatistics: List<Pair<Weekday, Int>>) {
        // Calling setWeek always leaves the missing-permission panel hidden.
        showStepStats()
        val lastSevenDaySteps: List<Pair<Weekday, Int>> = dayStatistics.takeFirst(7)
        val weekDayViews = getWeekViews()
        // Example: five days of data against seven views gives 2, so the last two views are hidden
        // and only the first five are bound.
        val cutOff = abs(weekDayViews.size - lastSevenDaySteps.size)
        hideExtraWeekViews(
            weekDayViews = weekDayViews,
            count = cutOff
        )
        bindWeekSteps(
            lastSevenDaySteps = lastSevenDaySteps,
            weekDayViews = dropLastWeekViews(weekDayViews, count = cutOff)
        )
        setTodayStatisticOrHide(lastSevenDaySteps)
    }

    @SuppressLint("SetTextI18n")
    private fun setTodayStatisticOrHide(list: List<Pair<Weekday, Int>>) {
        // Only the first entry whose weekday reports isToday is used; with none, the today block
        // is hidden below.
        val todayStepItem = list.firstOrNull { it.first.isToday() }
        if (todayStepItem != null) {
            binding.progressBarTodaySteps.apply {
                progress = todayStepItem.second.percentOf(STEP_PROGRESS_LIMIT)
                // Passing true gives today's large bar the highlight colours even below the goal.
                applyProgressColors(this, todayStepItem, isTodayItem = true)
            }
            binding.stepRatioText.text = "${todayStepItem.second}/$STEP_PROGRESS_LIMIT"
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Styles the "500" part of the ratio, which is the goal number, with its own text
                // appearance, font and colour; below API 26 the ratio keeps plain styling.
                binding.stepRatioText.spanWholeText {
                    textAppearance(
                        text = "500",
                        appearance = R.style.TextAppearance_App_V3_Body2
                    )
                    typeface(
                        text = "500",
                        typeface = resources.getFont(R.font.dmsans_regular)
                    )
                    foregroundColor(
                        text = "500",
                        color = context.getColorFromAttr(R.attr.colorOnBackground)
                    )
                }
            }
            // Example: 2000 steps × 0.415 m = 830 m, shown as "0.83" using the locale from
            // getContextLocale for the decimal separator.
            binding.distanceText.text = context.getString(
                R.string.steps_distance_km,
                String.format(
                    context.getContextLocale(),
                    "%.2f", todayStepItem.second.stepsToKilometers()
                )
            )
        }
        binding.todayStatisticContainer.visibility =
            if (todayStepItem == null) GONE else VISIBLE
        // With no today item the call yields null, so the icon stays hidden; otherwise it shows
        // once today's count is 500 or more.
        binding.iconTodayStepGoalAchieved.visibility =
            if (todayStepItem?.isStepGoalReached().orFalse) {
                VISIBLE
            } else {
                GONE
            }
    }

    private fun dropLastWeekViews(
        weekDayViews: List<WeekDayProgressBinding>,
        count: Int
    ): List<WeekDayProgressBinding> {
        return weekDayViews.dropLast(count)
    }

    private fun getWeekViews(): List<WeekDayProgressBinding> = listOf(
        binding.weeklyStep1,
        binding.weeklyStep2,
        binding.weeklyStep3,
        binding.weeklyStep4,
        binding.weeklyStep5,
        binding.weeklyStep6,
        binding.weeklyStep7
    )

    // Hides the trailing day views that have no statistic to show.
    private fun hideExtraWeekViews(
        weekDayViews: List<WeekDayProgressBinding>,
        count: Int
    ) {
        weekDayViews
            .takeLast(count)
            .map { rootNode -> rootNode.root }
            .forEach { unneededRootNode: View -> unneededRootNode.hide() }
    }

    private fun bindWeekSteps(
        lastSevenDaySteps: List<Pair<Weekday, Int>>,
        weekDayViews: List<WeekDayProgressBinding>
    ) {
        // Indexes match because the views were cut to the same count as the data, so position i of
        // the data goes to view i.
        lastSevenDaySteps.forEachIndexed { index, stepItem ->
            bindDayStep(weekDayViews[index], stepItem)
        }
    }

    private fun Pair<Weekday, Int>.isStepGoalReached(): Boolean {
        // Inclusive, so exactly 500 steps counts as reached.
        return second >= STEP_PROGRESS_LIMIT
    }

    // Estimates the walked distance from an average step length.
    private fun Int.stepsToKilometers(): Double {
        // Dividing by 1 000 turns metres into kilometres.
        return (this * DEFAULT_STEP_LENGTH_IN_METERS) / 1_000
    }

    fun showStepStats() {
        binding.stepStatsView.show()
        binding.missingPermissionView.hide()
    }

    fun showMissingPermission() {
        binding.stepStatsView.hide()
        binding.missingPermissionView.show()
    }

    private fun bindDayStep(
        day: WeekDayProgressBinding,
        stepItem: Pair<Weekday, Int>
    ) {
        day.stepProgressBar.progress = stepItem
            .second
            .percentOf(STEP_PROGRESS_LIMIT)
        day.weekDayNameText.text = stepItem.first.getAbbreviation(context)
        // Brings back a view that an earlier setWeek with fewer days had hidden.
        day.root.show()
        val isTodayItem: Boolean = stepItem.first.isToday()
        applyProgressColors(day.stepProgressBar, stepItem, isTodayItem)
        // Only today's label gets a highlight. Other labels have their background cleared.
        if (isTodayItem) day.weekDayNameText.post {
            // The highlight size depends on the measured text, so it is applied after layout.
            day.weekDayNameText.background = ShapeBuilder()
                .solidColor(resolveLightBlueColor())
                .cornerSize(
                    CornerSize.of(context.resources.getDimension(R.dimen.spacing04))
                )
                .size(
                    width = day.weekDayNameText.width + 8.dpToPxInt(),
                    height = day.weekDayNameText.height + 8.dpToPxInt()
                )
                .build()
        } else {
            // Clears a highlight left from a previous bind when this view now holds a day other
            // than today.
            day.weekDayNameText.background = null
        }
    }

    private fun applyProgressColors(
        bar: CircularProgressBar,
        stepItem: Pair<Weekday, Int>,
        isTodayItem: Boolean
    ) {
        // Today or a reached goal uses light blue behind the primary colour; other days use the
        // king_nacho colour, at 12% alpha for the track.
        if (isTodayItem || stepItem.isStepGoalReached()) {
            bar.setBackgroundStrokeColor(resolveLightBlueColor())
            bar.setForegroundStrokeColor(resolvePrimaryColor())
        } else {
            bar.setBackgroundStrokeColor(resolveKingNachoColor().withAlpha(0.12f))
            bar.setForegroundStrokeColor(resolveKingNachoColor())
        }
    }

    private fun resolveKingNachoColor(): Int {
        return ColorResolver.resolve(R.color.king_nacho, context)
    }

    private fun resolveLightBlueColor(): Int {
        return ColorResolver.resolve(R.color.light_blue, context)
    }

    private fun resolvePrimaryColor(): Int {
        return context.getColorFromAttr(R.attr.colorPrimary)
    }

    companion object {
        private const val STEP_PROGRESS_LIMIT = 500
        private const val DEFAULT_STEP_LENGTH_IN_METERS = 0.415
    }
}
