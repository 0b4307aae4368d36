package mappers

import app.challenge4.Challenge
import app.challenge4.MajorChallenge
import app.challenge4.ChallengeBenefit
import app.result.mapSectionList
import app.graphql.GetActiveChallengeDetailQuery
import app.graphql.GetGoalChallengeContentsQuery
import app.graphql.GetGoalContentsQuery
import app.graphql.GetSuggestedChallengesQuery
import app.graphql.PassiveChallengeDetailQuery
import app.result.convertExtendedEntries
import app.result.convertFilteredChallengeEntries
import app.result.convertFilteredEntries
import app.result.convertGoalChallengeEntries
import app.result.convertGoalChallengeExtendedEntries
import app.result.convertGoalChallengeLinkEntries
import app.result.convertGoalChallengeLinkEntriesAlt
import app.result.convertGroupedEntries
import app.result.convertLinkEntries
import app.result.convertLinkEntriesAlt
import app.result.convertStandardEntries
import app.result.convertSuggestedEntries

/*
 * The challenge list mappers under the names the challenge repository calls: each goal section
 * holds challenges, mini challenges, programs and series; the entry mappers (app.result) build them.
 */

// The sections of every goal (GetGoalChallengeContentsQuery)

fun List<GetGoalChallengeContentsQuery.Challenge?>.toChallenges(): List<Challenge> = convertGoalChallengeEntries()

fun List<GetGoalChallengeContentsQuery.ValsaRio?>.toMiniChallenges(): List<Challenge> = convertGoalChallengeExtendedEntries()

fun List<GetGoalChallengeContentsQuery.Program?>.toPrograms(): List<Challenge> = convertGoalChallengeLinkEntries()

fun List<GetGoalChallengeContentsQuery.Series?>.toSeries(): List<Challenge> = convertGoalChallengeLinkEntriesAlt()

// The sections of one goal (GetGoalContentsQuery)

fun List<GetGoalContentsQuery.Challenge?>.toGoalChallenges(): List<Challenge> = convertStandardEntries()

fun List<GetGoalContentsQuery.ValsaRio?>.toGoalMiniChallenges(): List<Challenge> = convertExtendedEntries()

fun List<GetGoalContentsQuery.Program?>.toGoalPrograms(): List<Challenge> = convertLinkEntries()

fun List<GetGoalContentsQuery.Series?>.toGoalSeries(): List<Challenge> = convertLinkEntriesAlt()

/** The challenges suggested for the user's goals. */
fun List<GetSuggestedChallengesQuery.GetSuggestedChallenge?>.toMajorChallenges(): List<MajorChallenge> = convertSuggestedEntries()

// The recommendations on a joined challenge's about tab

@JvmName("recommendedChallenges")
fun List<GetActiveChallengeDetailQuery.RecommendedChallenge?>?.toMajorChallenges(): List<Challenge> = convertFilteredChallengeEntries()

@JvmName("recommendedPrograms")
fun List<GetActiveChallengeDetailQuery.RecommendedProgram?>?.toPrograms(): List<Challenge> = convertFilteredEntries()

@JvmName("recommendedMiniChallenges")
fun List<GetActiveChallengeDetailQuery.RecommendedValsaRio?>?.toMiniChallenges(): List<Challenge> = convertGroupedEntries()

/** The benefits a challenge not yet joined lists. */
fun PassiveChallengeDetailQuery.Data.toSectionDetails(): List<ChallengeBenefit> = mapSectionList()
