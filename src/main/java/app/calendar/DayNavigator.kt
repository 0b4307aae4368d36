/*
 * Gives the current date, a DateUtils date list spanning three months either side of it, and loads
 * one day from the injected source under a given fetch policy.
 */
package app.calendar

import myday.ChallengeTaskDataSource
import app.common.DateUtils
import app.network.GraphqlClient
import java.util.Date
import javax.inject.Inject

class DayNavigator @Inject constructor(
    private val myDayRepository: ChallengeTaskDataSource,
) {
    fun now(): Date = Date()

    fun getToday(): Date = now()

    fun getWeekDates(): List<Date> = DateUtils.daysAroundMonth(now(), monthsBack = 3, monthsForward = 3)

    suspend fun loadDay(day: Date, policy: GraphqlClient.FetchPolicy) = myDayRepository.fetchMyDay(day, policy)
}
