package app.challenge.repository

import app.challenge4.Challenge
import app.challenge4.MajorChallenge
import app.common.TimeOfDay
import app.graphql.ExtendChallengeMutation
import app.graphql.GetActiveChallengeDetailQuery
import app.graphql.GetChallengeActiveDayQuery
import app.graphql.GetChallengeProgressListQuery
import app.graphql.GetChallengeUserInputsQuery
import app.graphql.SelectTaskMutation
import app.graphql.GetSelectionTaskListQuery
import app.graphql.SetFavoriteChallengeMutation
import app.graphql.SetReplyUserInputMutation
import app.graphql.SetSuggestedTasksMutation
import app.graphql.SubmitAbandonFeedbackMutation
import app.model.UserInputReplyInput
import app.model.UserInputReplyType
import app.passive.PassiveChallenge
import challenges.ChallengeDetail
import challenges.GoalChallenges
import domain.completion.CompletionModel
import goal.Goal

/**
 * Challenges: the list and its goal sections, a challenge's detail before and after joining,
 * joining, task completion, abandoning, extending, and the local record of the joined ones. The
 * members below the abstract ones are the names the screens and use cases call; each is the
 * repository operation it stands for.
 */
interface ChallengeRepository {
    suspend fun fetchChallengeUserInputs(challengeId: String): Result<GetChallengeUserInputsQuery.Data>

    /** The detail of a challenge the user has not joined. */
    suspend fun fetchPackageDetails(challengeId: String): Result<PassiveChallenge>

    /** The detail of a joined challenge with its tasks. */
    suspend fun fetchChallengeDetail(challengeId: String): Result<ChallengeDetail>

    suspend fun syncEnrolledChallengeIds()

    suspend fun fetchGoals(): Result<List<Goal>>

    /** The challenges of every goal matching [filter], each once. */
    suspend fun fetchDistinctChallenges(filter: String?): Result<List<Challenge>>

    suspend fun saveEnrolledIds(ids: List<String>)

    /** Sends the reply to one of the challenge's user inputs (time, number, text, weight, height). */
    suspend fun submitAnswer(
        challengeId: String,
        inputId: String,
        type: UserInputReplyType,
        reply: UserInputReplyInput,
    ): Result<SetReplyUserInputMutation.Data>

    suspend fun abandonChallenge(challengeId: String): Result<Unit>

    /** The challenges of [goal] matching [filter]. */
    suspend fun fetchProgramChallenges(goal: Goal, filter: String?): Result<List<Challenge>>

    suspend fun fetchActiveChallengeDetail(challengeId: String): Result<GetActiveChallengeDetailQuery.Data>

    fun isChallengeCached(challengeId: String): Boolean

    /** The challenge the user has just finished, with its badge and the next one. */
    suspend fun fetchCurrentChallenge(): Result<CompletionModel?>

    suspend fun getEnrolledChallengeIds(): List<String>

    suspend fun fetchChallengeDays(): Result<GetChallengeProgressListQuery.Data>

    /** Completes the task [completedAt] (its id) of the challenge today. */
    suspend fun submitChallengeCompletion(challengeId: String, completedAt: String): Result<Unit>

    suspend fun fetchGoalChallengeGroups(): Result<List<GoalChallenges>>

    fun getCachedPrograms(): List<String>

    suspend fun fetchGoalChallenges(goal: Goal): Result<List<Challenge>>

    suspend fun extendChallenge(challengeId: String, days: Int): Result<ExtendChallengeMutation.Data>

    /** The answer the user picked when abandoning, with its question. */
    suspend fun submitAbandonFeedback(
        question: String,
        answer: String,
        challengeId: String,
        userId: String,
    ): Result<SubmitAbandonFeedbackMutation.Data>

    /** The challenges suggested for the user's goals. */
    suspend fun refreshPrograms(): Result<List<MajorChallenge>>

    suspend fun fetchProgramDayCount(challengeId: String, defaultValue: Int): Result<Int>

    suspend fun fetchProgramById(programId: String): Result<GetChallengeActiveDayQuery.Data>

    suspend fun setFavorite(challengeId: String): Result<Unit>

    /** Joins the challenge with the chosen tasks and length. */
    suspend fun enrollInChallenge(
        challengeId: String,
        taskIds: List<String>,
        dayCount: Int,
        skippedMorning: String,
        timeOfDay: TimeOfDay?,
    ): Result<SelectTaskMutation.Data>

    suspend fun saveChallengeSchedule(id: String, preferredDowns: List<String>): Result<SetSuggestedTasksMutation.Data>

    /** Sends the tasks picked for the challenge's schedule, as [saveChallengeSchedule] does. */
    suspend fun upsertChallengeSchedule(goalId: String, preferredDowns: List<String>): Result<SetSuggestedTasksMutation.Data>

    suspend fun sync(): Unit

    suspend fun getChallenges(): Result<List<MajorChallenge>>

    suspend fun loadChallenges(): Result<List<Challenge>>

    suspend fun fetchChallenge(challengeId: String, taskId: String): Result<Unit>

    /** The challenge just finished; a failure when there is none. */
    suspend fun fetchCompletion(): Result<CompletionModel>

    suspend fun loadGoalSections(): Result<List<GoalChallenges>>

    suspend fun loadChallengesByGoal(goal: Goal): Result<List<Challenge>>

    suspend fun searchChallenges(query: String?): Result<List<Challenge>>

    suspend fun searchChallengesByGoal(goal: Goal, query: String?): Result<List<Challenge>>

    suspend fun getChallengeDetail(challengeId: String): Result<ChallengeDetail>

    suspend fun getActiveChallengeIds(): List<String>

    suspend fun getSuggestedChallengeIds(): List<String>

    suspend fun getGoals(): Result<List<Goal>>

    suspend fun postUserInputReply(
        id: String,
        inputId: String,
        type: UserInputReplyType,
        reply: UserInputReplyInput,
    ): Result<SetReplyUserInputMutation.Data>

    suspend fun updateProgress(fid: String, id: String, userId: String, challengeId: String): Result<SubmitAbandonFeedbackMutation.Data>

    fun containsChallengeId(challengeId: String): Boolean

    suspend fun saveChallenges(ids: List<String>): Unit

    fun getAllChallenges(): List<String>

    suspend fun fetchCurrentChallengeData(): Result<GetChallengeProgressListQuery.Data>

    suspend fun joinChallenge(
        challengeId: String,
        selectedIds: List<String>,
        challengeDays: Int,
        joinText: String,
        timeOfDay: TimeOfDay?,
    ): Result<SelectTaskMutation.Data>

    /** The tasks to choose from when joining a challenge, with the recommended ids marked. */
    suspend fun fetchSelectionTasks(challengeId: String, taskIds: List<String>): Result<GetSelectionTaskListQuery.Data>

    suspend fun updateTaskSelection(challengeId: String, taskIds: List<String>): Result<GetSelectionTaskListQuery.Data>
}
