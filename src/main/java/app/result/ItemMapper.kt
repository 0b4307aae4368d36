/*
 * Converts benefit records from several detail queries into ChallengeBenefit. Four functions each
 * map one benefit and always leave goals empty; they differ only in whether id is defaulted and
 * whether an image is copied. mapSectionList instead maps a passive challenge's whole benefit list
 * and fills goals with goal names.
 */
package app.result

import app.challenge4.ChallengeBenefit
import app.extensions.empty
import app.graphql.GetActiveChallengeDetailQuery
import app.graphql.GetValsaRioDetailQuery
import app.graphql.GetProgramDetailQuery
import app.graphql.GetSerialProgramDetailQuery
import app.graphql.PassiveChallengeDetailQuery

/**
 * id is copied as is. mapGroupItem and mapUnitItem below do the same for their own query types.
 */
fun GetActiveChallengeDetailQuery.Benefit.mapCoreItem(): ChallengeBenefit {
    return ChallengeBenefit(
        id = id,
        name = name.orEmpty(),
        goals = listOf(),
        extra = description.orEmpty(),
        image = image.orEmpty()
    )
}

fun GetSerialProgramDetailQuery.Benefit.mapGroupItem(): ChallengeBenefit {
    return ChallengeBenefit(
        id = id,
        name = name.orEmpty(),
        goals = listOf(),
        extra = description.orEmpty(),
        image = image.orEmpty()
    )
}

fun GetProgramDetailQuery.Benefit.mapUnitItem(): ChallengeBenefit {
    return ChallengeBenefit(
        id = id,
        name = name.orEmpty(),
        goals = listOf(),
        extra = description.orEmpty(),
        image = image.orEmpty()
    )
}


/**
 * This query's benefit carries no image field here, so image is set to String.empty(). id is
 * defaulted with orEmpty because it may be null.
 */
fun GetValsaRioDetailQuery.Benefit.mapFeedItem(): ChallengeBenefit {
    return ChallengeBenefit(
        id = id.orEmpty(),
        name = name.orEmpty(),
        goals = listOf(),
        extra = description.orEmpty(),
        image = String.empty()
    )
}

/**
 * A null getChallenge or a null benefits list yields an empty list through orEmpty. A null benefit
 * is not dropped: it still produces an entry with every field defaulted.
 */
fun PassiveChallengeDetailQuery.Data.mapSectionList(): List<ChallengeBenefit> {
    // Goal names are collected after removing null goals and then null names. For example, goals
    // [A, null, goal with null name] give [A].
    return getChallenge?.benefits?.map { benefit ->
        ChallengeBenefit(
            id = benefit?.id.orEmpty(),
            name = benefit?.name.orEmpty(),
            goals = benefit?.goals?.filterNotNull()?.map { it.name }.orEmpty().filterNotNull(),
            extra = benefit?.description.orEmpty(),
            image = String.empty()
        )
    }.orEmpty()
}
