/*
 * Converts three GraphQL result shapes into ValsaRio models. Each mapper copies id, title, English
 * name, description and banner. They differ in how they handle nulls and improvement areas.
 */
package app.mapper

import app.challenge4.ValsaRio
import app.extensions.orEmpty
import app.graphql.GetActiveValsaRioListQuery
import app.graphql.GetMyDaySuggestionsQuery
import app.graphql.SuggestedValsaRioListQuery
import app.mapping2.ModelMapper

fun List<GetActiveValsaRioListQuery.GetValsaRioList?>?.fromDayPlans(): List<ValsaRio> {
     // A null list or null entries yield nothing. Goals from every improvement area are flattened
     // into one list, and null areas or null goal lists add nothing.
     return this?.filterNotNull()?.map { plan ->
        ValsaRio(
            id = plan.id.orEmpty(),
            title = plan.name.orEmpty(),
            nameEn = plan.en_name.orEmpty(),
            description = plan.shortDescription.orEmpty(),
            bannerImageSmall = plan.bannerImageSmall,
            improvementAreas = ModelMapper.toActiveChallengeGoals(plan.improvementAreas?.toList()?.flatMap { it?.goals ?: emptyList() }?.toList()),
        )
    }.orEmpty()

}

/**
 * Entries are not filtered for null, and id and name are used as given. Improvement areas are
 * always empty here.
 */
fun List<GetMyDaySuggestionsQuery.ValsaRio1>.fromTaskResponses(): List<ValsaRio> {
    return toList().map {
        ValsaRio(
            id = it.id,
            title = it.name,
            nameEn = it.en_name.orEmpty(),
            description = it.shortDescription.orEmpty(),
            improvementAreas = emptyList(),
            bannerImageSmall = it.bannerImageSmall
        )
    }
}

/**
 * This follows the same flattening as fromDayPlans, but it reads itemId and itemName and maps
 * goals through toSuggestedChallengeGoals.
 */
fun List<SuggestedValsaRioListQuery.Suggestion?>.fromPlanResponses(): List<ValsaRio> {
    return filterNotNull().map { plan ->
        ValsaRio(
            id = plan.itemId.orEmpty(),
            title = plan.itemName.orEmpty(),
            nameEn = plan.enName.orEmpty(),
            description = plan.shortDescription.orEmpty(),
            bannerImageSmall = plan.bannerImageSmall,
            improvementAreas = ModelMapper.toSuggestedChallengeGoals(plan.improvementAreas?.toList()?.flatMap { it?.goals ?: emptyList() }?.toList()),
            )
    }.orEmpty()
}
