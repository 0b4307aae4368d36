/*
 * Wraps three benefit-mapping extension functions in plain calls, one overload for each detail
 * query's benefit type.
 */
package app.result

import app.challenge4.ChallengeBenefit
import app.graphql.GetProgramDetailQuery
import app.graphql.GetSerialProgramDetailQuery
import app.graphql.GetValsaRioDetailQuery

/** The benefit mappers of ItemMapper.kt in the call form the repositories use. */
object ItemMapper {
    /**
     * A null benefit is replaced by one built with three null arguments, so the mapper still
     * yields a ChallengeBenefit.
     */
    fun mapFeedItem(benefit: GetValsaRioDetailQuery.Benefit?): ChallengeBenefit =
        (benefit ?: GetValsaRioDetailQuery.Benefit(null, null, null)).mapFeedItem()

    fun mapGroupItem(benefit: GetSerialProgramDetailQuery.Benefit): ChallengeBenefit = benefit.mapGroupItem()

    fun mapFeedItem(benefit: GetProgramDetailQuery.Benefit): ChallengeBenefit = benefit.mapUnitItem()
}
