/*
 * Converts GraphQL query results into the app's challenge models: MajorChallenge, Program and
 * ValsaRio. Each extension drops null list items, filters where noted, and builds one model per
 * remaining item, filling absent text and flags through orEmpty and orFalse. Nested goal lists go
 * to a matching toPhoneEntries* function from app.mapping2, chosen by the query the data came
 * from. The functions share no state and can be called in any order. When a nullable receiver list
 * is itself null, the function returns its orEmpty or listOf() fallback instead of throwing.
 */
package app.result

import app.challenge4.MajorChallenge
import app.challenge4.ValsaRio
import app.challenge4.Program
import app.result.ChallengeTier as Tier
import app.content.Target
import app.content.Target.GroupTarget
import app.content.Target.ItemTarget
import app.extensions.isTrue
import app.extensions.orEmpty
import app.extensions.orFalse
import app.graphql.GetActiveChallengeDetailQuery
import app.graphql.GetFavoriteChallengeListQuery
import app.graphql.GetGoalChallengeContentsQuery
import app.graphql.GetGoalContentsQuery
import app.graphql.GetMyDaySuggestionsQuery
import app.graphql.GetSuggestedChallengesQuery
import app.mapping2.toPhoneEntriesFavorite
import app.mapping2.toPhoneEntriesGoal
import app.mapping2.toPhoneEntriesGoalChallenge
import app.mapping2.toPhoneEntriesGoalChallengeMini
import app.mapping2.toPhoneEntriesGoalMini
import app.mapping2.toPhoneEntriesMyDay
import app.mapping2.toPhoneEntriesRecommended
import app.mapping2.toPhoneEntriesRecommendedMini
import app.mapping2.toPhoneEntriesSuggested

/**
 * Items whose id is null are dropped before mapping, so orEmpty on id never runs on a missing
 * value here. isFeatured is fixed to false because this query gives no featured flag, and tier is
 * left to the MajorChallenge default rather than set to STANDARD.
 */
fun List<GetActiveChallengeDetailQuery.RecommendedChallenge?>?.convertFilteredChallengeEntries(): List<MajorChallenge> {
    // let is called without a safe call, so a null goals list is passed straight into
    // toPhoneEntriesRecommended rather than skipped; compare the ?.let fallback in
    // convertMyDayEntries.
    return this?.filterNotNull()?.filter { it.id !=null }?.map { i ->
        MajorChallenge(
            id = i.id.orEmpty(),
            name = i.name.orEmpty(),
            subName = i.enName.orEmpty(),
            description = i.shortDescription.orEmpty(),
            bannerImageSmall = i.bannerImageSmall.orEmpty(),
            isPremium = i.premium.orFalse(),
            isFeatured = false,
            entries = i.goals.let { toPhoneEntriesRecommended(it) }
        )
    }.orEmpty()
}
/**
 * id and name are passed through unchanged here and in convertStandardEntries, unlike the other
 * challenge mappers that default them with orEmpty.
 */
fun List<GetGoalChallengeContentsQuery.Challenge?>.convertGoalChallengeEntries(): List<MajorChallenge> {
    return filterNotNull().map { i ->
        MajorChallenge(
            id = i.id,
            name = i.name,
            subName = i.enName.orEmpty(),
            description = i.shortDescription.orEmpty(),
            bannerImageSmall = i.bannerImage.orEmpty(),
            isPremium = i.premium.orFalse(),
            isFeatured = i.featured.orFalse(),
            tier = Tier.STANDARD,
            entries = i.goals.let { toPhoneEntriesGoalChallenge(it) }
        )
    }
}

/**
 * Items from the Program list get an ItemTarget keyed by their id, while the Series list in the
 * next function gets a GroupTarget. This is the only difference between the two functions.
 */
fun List<GetGoalChallengeContentsQuery.Program?>.convertGoalChallengeLinkEntries(): List<Program> {
    return filterNotNull().map { i ->
        Program.create(
            id = i.id.orEmpty(),
            name = i.name.orEmpty(),
            description = i.shortDescription.orEmpty(),
            image = i.image.orEmpty(),
            premium = i.premium.orFalse(),
            isFeatured = i.featured.orFalse(),
            programTarget = ItemTarget(i.id.orEmpty())
        )
    }
}

/**
 * Same mapping as convertGoalChallengeLinkEntries, but every item is targeted as a group. For
 * example, a series with id s1 yields GroupTarget(s1).
 */
fun List<GetGoalChallengeContentsQuery.Series?>.convertGoalChallengeLinkEntriesAlt(): List<Program> {
    return filterNotNull().map { i ->
        Program.create(
            id = i.id.orEmpty(),
            name = i.name.orEmpty(),
            description = i.shortDescription.orEmpty(),
            image = i.image.orEmpty(),
            premium = i.premium.orFalse(),
            isFeatured = i.featured.orFalse(),
            programTarget = GroupTarget(i.id.orEmpty())
        )
    }
}

/**
 * programs flattens every improvement area's goals into one list. A null area passes null goals to
 * toPhoneEntriesGoalChallengeMini, and a null improvementAreas leaves programs null instead of
 * empty.
 */
fun List<GetGoalChallengeContentsQuery.ValsaRio?>.convertGoalChallengeExtendedEntries(): List<ValsaRio> {
    return filterNotNull().map { i ->
        ValsaRio.create(
            id = i.id.orEmpty(),
            name = i.name.orEmpty(),
            subName = i.enName.orEmpty(),
            shortDescription = i.shortDescription.orEmpty(),
            imageIcon = i.bannerImage.orEmpty(),
            programs = i.improvementAreas?.flatMap { it?.goals.let { goals -> toPhoneEntriesGoalChallengeMini(goals) } }
        )
    }
}

/**
 * This is the GetGoalContentsQuery counterpart of convertGoalChallengeExtendedEntries, differing
 * only in using toPhoneEntriesGoalMini for each area's goals.
 */
fun List<GetGoalContentsQuery.ValsaRio?>.convertExtendedEntries(): List<ValsaRio> {
    return filterNotNull().map { i ->
        ValsaRio.create(
            id = i.id.orEmpty(),
            name = i.name.orEmpty(),
            subName = i.enName.orEmpty(),
            shortDescription = i.shortDescription.orEmpty(),
            imageIcon = i.bannerImage.orEmpty(),
            programs = i.improvementAreas?.flatMap { it?.goals.let { goals -> toPhoneEntriesGoalMini(goals) } }
        )
    }
}

/**
 * This is the GetGoalContentsQuery counterpart of convertGoalChallengeLinkEntries: programs always
 * map to an ItemTarget.
 */
fun List<GetGoalContentsQuery.Program?>.convertLinkEntries(): List<Program> {
    return filterNotNull().map { i ->
        Program.create(
            id = i.id.orEmpty(),
            name = i.name.orEmpty(),
            description = i.shortDescription.orEmpty(),
            image = i.image.orEmpty(),
            premium = i.premium.orFalse(),
            isFeatured = i.featured.orFalse(),
            programTarget = ItemTarget(i.id.orEmpty()),
        )
    }
}

/**
 * Series from GetGoalContentsQuery always map to a GroupTarget on the same id.
 */
fun List<GetGoalContentsQuery.Series?>.convertLinkEntriesAlt(): List<Program> {
    return filterNotNull().map { i ->
        Program.create(
            id = i.id.orEmpty(),
            name = i.name.orEmpty(),
            description = i.shortDescription.orEmpty(),
            image = i.image.orEmpty(),
            premium = i.premium.orFalse(),
            isFeatured = i.featured.orFalse(),
            programTarget = GroupTarget(i.id.orEmpty()),
        )
    }
}

/**
 * This is the GetGoalContentsQuery counterpart of convertGoalChallengeEntries, with goals
 * converted by toPhoneEntriesGoal.
 */
fun List<GetGoalContentsQuery.Challenge?>.convertStandardEntries(): List<MajorChallenge> {
    return filterNotNull().map { i ->
        MajorChallenge(
            id = i.id,
            name = i.name,
            subName = i.enName.orEmpty(),
            description = i.shortDescription.orEmpty(),
            bannerImageSmall = i.bannerImage.orEmpty(),
            isPremium = i.premium.orFalse(),
            isFeatured = i.featured.orFalse(),
            tier = Tier.STANDARD,
            entries = i.goals.let { toPhoneEntriesGoal(it) }
        )
    }
}

/**
 * The receiver may be null, giving an empty result through orEmpty. Unlike the
 * recommended-challenge mapper, items with a null id are kept and get a defaulted id.
 */
fun List<GetSuggestedChallengesQuery.GetSuggestedChallenge?>?.convertSuggestedEntries(): List<MajorChallenge> {
    return this?.filterNotNull()?.map { i ->
        MajorChallenge(
            id = i.id.orEmpty(),
            name = i.name.orEmpty(),
            subName = i.enName.orEmpty(),
            description = i.shortDescription.orEmpty(),
            isPremium = i.premium.orFalse(),
            isFeatured = i.featured.orFalse(),
            bannerImageSmall = i.bannerImageSmall.orEmpty(),
            tier = Tier.STANDARD,
            entries = i.goals.let { toPhoneEntriesSuggested(it) }
        )
    }.orEmpty()
}

/**
 * bannerImage is set to null explicitly, so only the small banner is carried over from this query.
 */
fun List<GetMyDaySuggestionsQuery.Challenge?>.convertMyDayEntries(): List<MajorChallenge> {
    return filterNotNull().map { i ->
        MajorChallenge(
            id = i.id.orEmpty(),
            name = i.name.orEmpty(),
            subName = i.enName.orEmpty(),
            description = i.shortDescription.orEmpty(),
            bannerImageSmall = i.bannerImageSmall.orEmpty(),
            bannerImage = null,
            isPremium = i.premium.orFalse(),
            isFeatured = i.featured.orFalse(),
            tier = Tier.STANDARD,
            entries = run {
                // The safe call means a null goals list becomes an empty entries list, and
                // toPhoneEntriesMyDay is never called with null.
                i.goals?.let { toPhoneEntriesMyDay(it) } ?: listOf()
            }
        )
    }
}

/**
 * The target kind is decided per item from isSeries through Target.create, not fixed by the query
 * type as in the goal mappers. The model is built with the Program constructor, progress starts at
 * 0, and image comes from imageSmall.
 */
fun List<GetActiveChallengeDetailQuery.RecommendedProgram?>?.convertFilteredEntries(): List<Program> {
    return this?.filterNotNull()?.filter { it.id !=null }?.map { i ->
        val programTarget = Target.create(i.id.orEmpty(), i.isSeries.isTrue())
        Program(
            id = i.id.orEmpty(),
            name = i.name.orEmpty(),
            description = i.shortDescription.orEmpty(),
            image = i.imageSmall.orEmpty(),
            premium = i.premium.orFalse(),
            isFeatured = false,
            programTarget = programTarget,
            progress = 0,
        )
    }.orEmpty()
}

/**
 * A null receiver yields listOf() through the elvis operator, and goals is passed to
 * toPhoneEntriesFavorite without any null handling here.
 */
fun List<GetFavoriteChallengeListQuery.GetChallengeList?>?.convertFavoriteEntries(): List<MajorChallenge> {
    return this?.filterNotNull()?.map { i ->
        MajorChallenge(
            id = i.id.orEmpty(),
            name = i.name.orEmpty(),
            subName = i.enName.orEmpty(),
            description = i.shortDescription.orEmpty(),
            bannerImageSmall = i.bannerImageSmall.orEmpty(),
            isPremium = i.premium.orFalse(),
            isFeatured = i.featured.orFalse(),
            tier = Tier.STANDARD,
            entries = toPhoneEntriesFavorite(i.goals)
        )
    } ?: listOf()
}

/**
 * Built with the constructor, not ValsaRio.create as in the goal mappers. Null entries and
 * entries without an id are dropped, and programs is null when improvementAreas is null.
 */
fun List<GetActiveChallengeDetailQuery.RecommendedValsaRio?>?.convertGroupedEntries(): List<ValsaRio> {
    return this?.filterNotNull()?.filter { it.id !=null }?.map { i ->
        ValsaRio(
            id = i.id.orEmpty(),
            name = i.name.orEmpty(),
            subName = i.enName.orEmpty(),
            shortDescription = i.shortDescription.orEmpty(),
            imageSmall = i.bannerImageSmall.orEmpty(),
            programs = i.improvementAreas?.flatMap {
                // When a single improvement area is null, its goals read as null and that null
                // still goes to toPhoneEntriesRecommendedMini.
                it?.goals.let { goals ->
                    toPhoneEntriesRecommendedMini(goals)
                }
            }
        )
    }.orEmpty()
}
