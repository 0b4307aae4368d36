package app.challenge.repository

import app.challenge.model.Task2
import app.challenge3.TaskMapper
import app.challenge4.Challenge
import app.common.TimeOfDay
import app.goal.Goal
import app.graphql.GetActiveChallengeDetailQuery
import app.graphql.GetChallengeUserInputsQuery
import app.graphql.GetCompletedChallengesQuery
import app.graphql.GetGoalChallengeContentsQuery
import app.graphql.GetGoalContentsQuery
import app.graphql.GetGoalsQuery
import app.graphql.GetSuggestedChallengesQuery
import app.graphql.PassiveChallengeDetailQuery
import app.profile.ProfileViewModel2
import tasks.support.TaskFilter

/*
 * The query fields under the names ChallengeRepositoryImpl reads them by.
 */

val PassiveChallengeDetailQuery.Data.passiveChallenge get() = getChallenge
val PassiveChallengeDetailQuery.GetChallenge.title get() = name
val PassiveChallengeDetailQuery.GetChallenge.subtitle get() = en_name
val PassiveChallengeDetailQuery.GetChallenge.videoUrl get() = video
val PassiveChallengeDetailQuery.GetChallenge.videoThumbnail get() = videoBanner
/** A challenge's goals are its tags. */
val PassiveChallengeDetailQuery.GetChallenge.tags get() = goals

val GetActiveChallengeDetailQuery.Data.challenge get() = getChallenge
val GetActiveChallengeDetailQuery.GetChallenge.title get() = name
val GetActiveChallengeDetailQuery.GetChallenge.subtitle get() = en_name
val GetActiveChallengeDetailQuery.GetChallenge.tags get() = goals
val GetActiveChallengeDetailQuery.GetChallenge.resources get() = challengeContents
val GetActiveChallengeDetailQuery.GetChallenge.community get() = communityBoard

val GetChallengeUserInputsQuery.Data.userInputs get() = getChallenge?.userInputs
val GetGoalsQuery.GoalsData.goals get() = goalList
val GetGoalChallengeContentsQuery.Data.items get() = getContents
val GetGoalContentsQuery.Data.contents get() = goalContents
val GetCompletedChallengesQuery.Data.completedChallenge get() = getUserFinishedList
val GetSuggestedChallengesQuery.Data.challenges get() = getSuggestedChallenges

/** The fasting start the join sends, as hours and minutes. */
val TimeOfDay.value: String get() = toShortString()

/** A task whose input the user has answered counts as done. */
fun Task2.answered(): Task2 = markDone()

/** Maps the tasks of a challenge as the query gives them (JSON objects). */
fun TaskMapper.mapTasks(tasks: List<Any?>, parent: Challenge): List<Task2> =
    TaskFilter.parseTasksFromJson(tasks, true).mapNotNull { mapTask(it, parent) }

/** The goals the user picked in the profile. */
suspend fun ProfileViewModel2.getSelectedGoals(): List<Goal> = loadIfEmpty()
