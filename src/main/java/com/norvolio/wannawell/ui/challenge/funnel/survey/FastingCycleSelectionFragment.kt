/*
 * Lets the user pick a fasting start hour and minute with two NumberPickers, and writes each pick
 * into the date held by the activity-scoped SurveyQuestionViewModel. It collects elapsedFlow while
 * the view is at least started. For each (task, date) pair it builds a fasting session, puts the
 * session times back into the pickers and text, and refreshes the fasting description and the
 * relative day labels. Pickers are configured before collection starts, so their ranges exist when
 * values arrive.
 */
package com.norvolio.wannawell.ui.challenge.funnel.survey

import android.os.Bundle
import android.view.View
import android.widget.NumberPicker
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.norvolio.wannawell.R
import app.bottomsheet.BaseFragment
import app.binding.TaskPhaseBinding as FragmentFastingCycleSelectionBinding
import app.common.DateUtils
import app.common.TimeOfDay
import app.common.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class FastingCycleSelectionFragment :
    Hilt_FastingCycleSelectionFragment(R.layout.fragment_fasting_cycle_selection) {

    private val binding by viewBinding(FragmentFastingCycleSelectionBinding::bind)
    /**
     * Scoped to the activity, so other survey fragments in the same activity share this instance
     * and its date.
     */
    private val viewModel: SurveyQuestionViewModel by activityViewModels()

    override fun getAnalyticsScreenName() = "Fasting Cycle Selection"

    companion object {
        fun newInstance(): FastingCycleSelectionFragment =
            FastingCycleSelectionFragment().apply {
                arguments = Bundle()
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPickers()
        observeSelection()
    }

    private fun setupPickers() {
        setupHourPicker()
        setupMinutePicker()
    }

    /**
     * The defaults are read when the function is called, so the picker's range must already be
     * set; a 0..59 range yields "00" through "59".
     */
    private fun NumberPicker.fillDisplayedValues(
        start: Int = minValue,
        end: Int = maxValue,
    ) {
        displayedValues = (start..end)
            .map(::formatTwoDigits)
            .toTypedArray()
    }

    private fun formatTwoDigits(value: Int): String =
        String.format("%02d", value)

    // True when the fasting cycle starting at the given time ends past midnight.
    private fun isNextDay(time: TimeOfDay, duration: Int): Boolean =
        time.hours + duration >= 24

    /**
     * True when the current clock time compares at or below the given time, meaning the start has
     * not yet passed today.
     */
    private fun isNotAfterToday(time: TimeOfDay): Boolean {
        val now = Date()
        val currentTime = TimeOfDay(
            DateUtils.hourOf(now),
            DateUtils.minuteOf(now),
        )
        return currentTime.compareTo(time) <= 0
    }

    /**
     * The range is set before the displayed values because fillDisplayedValues reads minValue and
     * maxValue. The listener changes only the hour of the shared date.
     */
    private fun setupHourPicker() = with(binding.hourPicker) {
        maxValue = 23
        minValue = 0
        fillDisplayedValues()
        setOnValueChangedListener { _, _, newHour ->
            viewModel.date = DateUtils.withHour(viewModel.date, newHour)
        }
    }

    private fun setupMinutePicker() = with(binding.minutePicker) {
        maxValue = 59
        minValue = 0
        fillDisplayedValues()
        setOnValueChangedListener { _, _, newMinute ->
            viewModel.date = DateUtils.withMinute(viewModel.date, newMinute)
        }
    }

    /**
     * Passes the fasting hours and the rest of the day; a duration of 16 gives 16 and 8.
     */
    private fun updateDescription(duration: Int) {
        binding.taskPhasesText.text = getString(
            R.string.fast_cycle_description,
            duration,
            24 - duration,
        )
    }

    /**
     * Example with a 16-hour cycle starting at 20:00: 20 + 16 = 36 is at least 24, so the cycle
     * ends the next day. At 18:00 now the labels read today and tomorrow; at 21:00 they read
     * tomorrow and next day.
     */
    private fun updateDateLabels(time: TimeOfDay, duration: Int) {
        val displayForToday = isNotAfterToday(time)
        val nextDay = isNextDay(time, duration)
        when {
            displayForToday && nextDay -> {
                binding.startPhaseRelativeTime.text = getString(R.string.today)
                binding.endPhaseRelativeTime.text = getString(R.string.tomorrow)
            }

            displayForToday && !nextDay -> {
                binding.startPhaseRelativeTime.text = getString(R.string.today)
                binding.endPhaseRelativeTime.text = getString(R.string.today)
            }

            !displayForToday && nextDay -> {
                binding.startPhaseRelativeTime.text = getString(R.string.tomorrow)
                binding.endPhaseRelativeTime.text = getString(R.string.next_day)
            }

            !displayForToday && !nextDay -> {
                binding.startPhaseRelativeTime.text = getString(R.string.tomorrow)
                binding.endPhaseRelativeTime.text = getString(R.string.tomorrow)
            }
        }
    }

    private fun observeSelection() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.elapsedFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { (task, date) ->
                    binding.taskNameText.text = task.name
                    // A null session skips the rest of the update, though the task name above is
                    // already shown.
                    val session = task.buildFastingSession(date) ?: return@collect
                    val startTime = TimeOfDay.fromMillis(session.start)
                    // With no cycle duration, the description and day labels keep their previous
                    // text.
                    task.fastingCycleDuration?.let { cycleDuration ->
                        updateDescription(cycleDuration)
                        updateDateLabels(startTime, cycleDuration)
                    }
                    // Setting a value from code does not fire the pickers' change listeners, so
                    // these updates are not written back into the view model.
                    binding.hourPicker.value = startTime.hours
                    binding.startPhaseTime.text = startTime.toShortString()
                    val endTime = TimeOfDay.fromMillis(session.end)
                    binding.minutePicker.value = endTime.minutes
                    binding.endPhaseTime.text = endTime.toShortString()
                }
        }
    }
}
