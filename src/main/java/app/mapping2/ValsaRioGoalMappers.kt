package app.mapping2

import app.domain.Goal
import app.graphql.GetActiveValsaRioListQuery
import app.graphql.GetValsaRioDetailQuery
import app.graphql.SuggestedValsaRioListQuery
import app.model.UserGoalPriorityInput

/** The goals of a mini challenge's improvement areas. */
fun List<GetValsaRioDetailQuery.ImprovementArea?>?.toImprovementAreas(): List<Goal> = toImprovementAreaGoals()

/** The user's goals as the priority inputs the suggestion queries take. */
fun List<Goal>.toInputModels(): List<UserGoalPriorityInput> = toGoalPriorityInputs()

/** Null goals are skipped; a missing name or English name becomes empty. */
fun List<GetActiveValsaRioListQuery.Goal?>?.toActiveChallengeGoals(): List<Goal> =
    this?.filterNotNull().toActiveValsaRioGoals()

fun List<SuggestedValsaRioListQuery.Goal?>?.toSuggestedChallengeGoals(): List<Goal> =
    this?.filterNotNull()?.map { goal -> Goal(goal.goalId, goal.goalName.orEmpty(), goal.en_name.orEmpty()) }.orEmpty()

/* The goals of the list entries, as the entry mappers (app.result) call them. */

fun toPhoneEntriesRecommended(goals: List<app.graphql.GetActiveChallengeDetailQuery.Goal2?>?): List<Goal> = goals?.filterNotNull().toActiveChallengeGoals2()

fun toPhoneEntriesRecommendedMini(goals: List<app.graphql.GetActiveChallengeDetailQuery.Goal3?>?): List<Goal> = goals?.filterNotNull().toActiveChallengeGoals3()

fun toPhoneEntriesGoalChallenge(goals: List<app.graphql.GetGoalChallengeContentsQuery.Goal1?>?): List<Goal> = goals?.filterNotNull().toGoalChallengeGoals1()

fun toPhoneEntriesGoalChallengeMini(goals: List<app.graphql.GetGoalChallengeContentsQuery.Goal2?>?): List<Goal> = goals?.filterNotNull().toGoalChallengeGoals2()

fun toPhoneEntriesGoal(goals: List<app.graphql.GetGoalContentsQuery.GoalLite?>?): List<Goal> = goals?.filterNotNull().toGoalContentLiteGoals()

fun toPhoneEntriesGoalMini(goals: List<app.graphql.GetGoalContentsQuery.Goal?>?): List<Goal> = goals?.filterNotNull().toGoalContentGoals()

fun toPhoneEntriesSuggested(goals: List<app.graphql.GetSuggestedChallengesQuery.Goal?>?): List<Goal> = goals?.filterNotNull().toSuggestedChallengeGoals()

fun toPhoneEntriesMyDay(goals: List<app.graphql.GetMyDaySuggestionsQuery.Goal2?>): List<Goal> = goals.toMyDaySuggestionGoals2()

fun toPhoneEntriesFavorite(goals: List<app.graphql.GetFavoriteChallengeListQuery.Goal?>?): List<Goal> = goals?.filterNotNull().toFavoriteChallengeGoals()
