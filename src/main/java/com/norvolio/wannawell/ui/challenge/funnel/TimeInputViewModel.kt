/*
 * Holds an hours and minutes pair and exposes it as zero-padded "HH:mm" text. setTime updates both
 * state flows, the combined flow reformats them, and the text stays hot for as long as the view
 * model lives.
 */
package com.norvolio.wannawell.ui.challenge.funnel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import extensions.combineLatest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class TimeInputViewModel : ViewModel() {
    private var hasChanged: Boolean = false

    private val hoursState = MutableStateFlow(8) // default hours
    val hours get() = hoursState.value
    private val minutesState = MutableStateFlow(0) // default minutes
    val minutes get() = minutesState.value

    /**
     * The Eagerly start keeps the flow collecting with no subscribers, and "08:00" covers the gap
     * before the first combined value.
     */
    private val timeText: StateFlow<String> =
        combineLatest(hoursState, minutesState)
            .map { (h, m) -> formatTimeOrDefault(h, m) }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = formatTimeOrDefault(8, 0)
            )

    val timeFlow: StateFlow<String> get() = timeText

    fun setTime(hours: Int, minutes: Int) {
        hoursState.value = hours
        minutesState.value = minutes
        hasChanged = true
    }

    fun getTimeText(): String = timeText.value

    /**
     * If either part is null, the default 08:00 is used.
     */
    fun formatTimeOrDefault(hours: Int?, minutes: Int?) = if (hours != null && minutes != null) {
        formatTime(hours, minutes)
    } else {
        formatTime(8, 0)
    }

    /**
     * Example: hours 7 and minutes 5 format as "07:05". Values outside clock ranges are not
     * checked.
     */
    fun formatTime(hours: Int, minutes: Int) = "%02d:%02d".format(hours, minutes)

    companion object
}
