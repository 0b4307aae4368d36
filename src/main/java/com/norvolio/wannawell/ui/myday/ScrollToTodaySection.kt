package com.norvolio.wannawell.ui.myday

import calendar.day.CalendarDayUIModel

internal class ScrollToTodaySection(
    private val fragment: MyDayFragment,
) {

    /**
     * Scrolls in the commit callback so indices refer to the newly submitted list, not the old
     * one.
     */
    operator fun invoke(list: List<CalendarDayUIModel>) =
        fragment.getCarouselAdapter().submitList(list) { scrollToSection(fragment, list) }

    // Scrolls the calendar to the selected day, or to -1 when none is selected.
    private fun scrollToSection(fragment: MyDayFragment, list: List<CalendarDayUIModel>) {
        val recyclerView = fragment.binding.rvCalendar

        val selectedIndex = list.indexOfFirst { it.isSelected() }

        recyclerView.s1(selectedIndex)
    }
}
