/*
 * Orders week-day items by their day's enum ordinal, ignoring mood and time period.
 */
package app.core

import app.mood.model.WeekDayWithMood

class PhaseComparator : Comparator<WeekDayWithMood> {
    override fun compare(o1: WeekDayWithMood, o2: WeekDayWithMood): Int {
        val o1Phase = o1.day.ordinal
        val o2Phase = o2.day.ordinal
        return o1Phase.compareTo(o2Phase)
    }
}
