package mapping

import app.goal.Goal
import app.graphql.GetActiveChallengeDetailQuery
import app.graphql.GetGoalChallengeContentsQuery
import app.graphql.GetGoalsQuery
import app.mapping2.toCategorizedGoals
import app.mapping2.toGoalPriorityInputs
import app.model.UserGoalPriorityInput

/** The goal a section of the challenge list belongs to. */
fun GetGoalChallengeContentsQuery.Goal.toGoal(): Goal = Goal(id, name.orEmpty(), en_name.orEmpty())

/** The user's goals as the priority inputs the suggestion queries take. */
fun List<Goal>.toGoalInputs(): List<UserGoalPriorityInput> = toGoalPriorityInputs()

fun List<GetGoalsQuery.Goal?>.toGoals(): List<Goal> = toCategorizedGoals()

/** A goal of a joined challenge, shown as one of its tags. */
fun GetActiveChallengeDetailQuery.Goal5.toTag(): Goal = Goal(id, name.orEmpty(), en_name.orEmpty())
