package app.mapping2

import app.domain.Goal
import app.graphql.GetActiveValsaRioListQuery
import app.graphql.GetValsaRioDetailQuery
import app.graphql.SuggestedValsaRioListQuery
import app.model.UserGoalPriorityInput

/** The goals of a mini challenge's improvement areas. */
fun List<GetValsaRioDetailQuery.ImprovementArea?>?.toImprovementAreas(): List<Goal> = toImprovementAreaGoals()

/** The user's goals as the priority inputs the suggestion queries take. */
fun List<Goal>.toInputModels(): List<UserGoalPriorityInput> = toSgModels()

/** Null goals are skipped; a missing name or English name becomes empty. */
fun List<GetActiveValsaRioListQuery.Goal?>?.toActiveChallengeGoals(): List<Goal> =
    this?.filterNotNull().toActiveValsaRioGoals()

fun List<SuggestedValsaRioListQuery.Goal?>?.toSuggestedChallengeGoals(): List<Goal> =
    this?.filterNotNull()?.map { goal -> Goal(goal.goalId, goal.goalName.orEmpty(), goal.en_name.orEmpty()) }.orEmpty()
