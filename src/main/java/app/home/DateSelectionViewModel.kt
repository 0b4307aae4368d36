package app.home

import app.common.DateUtils
import app.common.TimeOfDay
import app.extensions.combineLatest
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import survey.model.Survey
import ui.shared.state.ViewState
import ui.shared.state.filterSuccess

/**
 * Holds the date selected in the calendar.
 *
 * The selected date defaults to today and resets whenever the countdown task of the selected answer changes.
 */
class DateSelectionViewModel(
    isLastPage: Flow<Boolean>,
    survey: Flow<ViewState<Survey>>,
) {
    private val selectedDate = MutableStateFlow(Date())

    /**
     * Emits only once the last page is reached and the survey is loaded. The date resets only when
     * the first selected countdown task changes, including to or from null.
     */
    val uiState =
        combineLatest(
            isLastPage
                .filter { it }
                .combine(survey) { _, state -> state }
                .filterSuccess()
                .map { surveyData -> surveyData.questions.flatMap { q -> q.answers } }
                .map { answers -> answers.filter { it.selected } }
                .map { selected -> selected.firstOrNull { it.countdownTask != null } }
                .map { selectedAnswer -> selectedAnswer?.countdownTask }
                .distinctUntilChanged()
                .onEach { resetSelectedDate() },
            selectedDate,
        )

    private fun resetSelectedDate() {
        selectedDate.value = Date()
    }

    /**
     * Keeps only the hour and minute of the selected date. The day itself is dropped.
     */
    fun getCalendarMonth(): TimeOfDay {
        val timeOfDay = selectedDate.value
        val hour = DateUtils.hourOf(timeOfDay)
        val minutes = DateUtils.minuteOf(timeOfDay)
        return TimeOfDay(hour, minutes)
    }

    // --- Getting and setting the current selected date ---
    fun getSelectedDate(): Date = selectedDate.value

    /** The selected answer's countdown task with the selected date. */
    fun getCalendarFlow() = uiState

    fun setSelectedDate(date: Date) {
        selectedDate.value = date
    }
}
