package mappers

import app.challenge4.Challenge
import app.challenge4.MajorChallenge
import app.challenge4.Program
import app.challenge4.ValsaRio
import app.content.Target
import app.goal.Goal
import app.graphql.GetActiveChallengeDetailQuery
import app.graphql.GetGoalChallengeContentsQuery
import app.graphql.GetGoalContentsQuery
import app.graphql.GetSuggestedChallengesQuery
import app.graphql.PassiveChallengeDetailQuery

/*
 * The challenge list mappers: each goal section of the list holds challenges, mini challenges,
 * programs and series. Null entries are dropped and missing texts become empty.
 */

private fun goal(id: String, name: String?, enName: String?) = Goal(id, name.orEmpty(), enName.orEmpty())

private fun program(id: String?, name: String?, shortDescription: String?, image: String?, premium: Boolean?, featured: Boolean?, series: Boolean): Program =
    Program(id.orEmpty(), name.orEmpty(), shortDescription.orEmpty(), image.orEmpty(), premium == true, featured == true,
        Target.create(id.orEmpty(), series), null, 0)

// The sections of every goal (GetGoalChallengeContentsQuery)

fun List<GetGoalChallengeContentsQuery.Challenge?>.toChallenges(): List<Challenge> = filterNotNull().map {
    MajorChallenge(it.id, it.name, it.en_name.orEmpty(), it.shortDescription.orEmpty(), it.bannerImage.orEmpty(),
        it.premium == true, it.featured == true, it.goals.orEmpty().map { g -> goal(g.id, g.name, g.en_name) })
}

fun List<GetGoalChallengeContentsQuery.ValsaRio?>.toMiniChallenges(): List<Challenge> = filterNotNull().map {
    ValsaRio(it.id, it.name, it.en_name.orEmpty(), it.shortDescription.orEmpty(), it.bannerImage,
        it.improvementAreas.orEmpty().flatMap { area -> area.goals.orEmpty() }.map { g -> goal(g.id, g.name, g.en_name) })
}

fun List<GetGoalChallengeContentsQuery.Program?>.toPrograms(): List<Challenge> = filterNotNull().map {
    program(it.id, it.name, it.shortDescription, it.image, it.premium, it.featured, series = false)
}

fun List<GetGoalChallengeContentsQuery.Series?>.toSeries(): List<Challenge> = filterNotNull().map {
    program(it.id, it.name, it.shortDescription, it.image, it.premium, it.featured, series = true)
}

// The sections of one goal (GetGoalContentsQuery)

fun List<GetGoalContentsQuery.Challenge?>.toGoalChallenges(): List<Challenge> = filterNotNull().map {
    MajorChallenge(it.id, it.name, it.enName.orEmpty(), it.shortDescription.orEmpty(), it.bannerImage.orEmpty(),
        it.premium == true, it.featured == true, it.goals.orEmpty().map { g -> goal(g.id, g.name, g.enName) })
}

fun List<GetGoalContentsQuery.ValsaRio?>.toGoalMiniChallenges(): List<Challenge> = filterNotNull().map {
    ValsaRio(it.id, it.name, it.enName.orEmpty(), it.shortDescription.orEmpty(), it.bannerImage,
        it.improvementAreas.orEmpty().flatMap { area -> area.goals.orEmpty() }.map { g -> goal(g.id, g.name, g.enName) })
}

fun List<GetGoalContentsQuery.Program?>.toGoalPrograms(): List<Challenge> = filterNotNull().map {
    program(it.id, it.name, it.shortDescription, it.image, it.premium, it.featured, series = false)
}

fun List<GetGoalContentsQuery.Series?>.toGoalSeries(): List<Challenge> = filterNotNull().map {
    program(it.id, it.name, it.shortDescription, it.image, it.premium, it.featured, series = true)
}

/** The challenges suggested for the user's goals. */
fun List<GetSuggestedChallengesQuery.GetSuggestedChallenge?>.toMajorChallenges(): List<MajorChallenge> = filterNotNull().map {
    MajorChallenge(it.id, it.name, it.en_name.orEmpty(), it.shortDescription.orEmpty(), it.bannerImageSmall.orEmpty(),
        it.premium == true, it.featured == true, it.goals.orEmpty().filterNotNull().map { g -> goal(g.id, g.name, g.en_name) })
}

// The recommendations on a joined challenge's about tab

@JvmName("recommendedChallenges")
fun List<GetActiveChallengeDetailQuery.RecommendedChallenge?>?.toMajorChallenges(): List<Challenge> = orEmpty().filterNotNull().map {
    MajorChallenge(it.id.orEmpty(), it.name.orEmpty(), it.en_name.orEmpty(), it.shortDescription.orEmpty(), it.bannerImageSmall.orEmpty(),
        it.premium == true, false, it.goals.orEmpty().filterNotNull().map { g -> goal(g.id, g.name, g.en_name) })
}

@JvmName("recommendedPrograms")
fun List<GetActiveChallengeDetailQuery.RecommendedProgram?>?.toPrograms(): List<Challenge> = orEmpty().filterNotNull().map {
    program(it.id, it.name, it.shortDescription, it.imageSmall ?: it.image, it.premium, false, series = it.isSeries == true)
}

@JvmName("recommendedMiniChallenges")
fun List<GetActiveChallengeDetailQuery.RecommendedValsaRio?>?.toMiniChallenges(): List<Challenge> = orEmpty().filterNotNull().map {
    ValsaRio(it.id.orEmpty(), it.name.orEmpty(), it.en_name.orEmpty(), it.shortDescription.orEmpty(), it.bannerImageSmall,
        it.improvementAreas.orEmpty().filterNotNull().flatMap { area -> area.goals.orEmpty() }.filterNotNull().map { g -> goal(g.id, g.name, g.en_name) })
}

/** The names of the benefits a challenge not yet joined lists. */
fun PassiveChallengeDetailQuery.Data.toSectionDetails(): List<String> =
    getChallenge?.benefits.orEmpty().mapNotNull { it?.name }
