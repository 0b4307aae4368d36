/*
 * Forwards a chosen calendar day to MyDayFragment.onDaySelected as a plain function callback.
 */
package com.norvolio.wannawell.ui.myday

import calendar.day.CalendarDayUIModel

internal class DaySelectionHandler(
    private val fragment: MyDayFragment,
) : (CalendarDayUIModel) -> Unit {

    override fun invoke(day: CalendarDayUIModel) = fragment.onDaySelected(day)
}
