package app.challenge.data

import app.challenge.model.WaterTrackerTask
import app.graphql.ChangeStatusValsaRioMutation
import app.graphql.GetValsaRioProgressListQuery
import app.valsario.detail.ValsaRioDetail

/** A mini challenge as the lists of the user's and the suggested mini challenges hold it. */
typealias PlanModel = app.challenge4.ValsaRio

/**
 * Mini challenges ("ValsaRio"): their detail, joining and leaving, task progress and the local
 * record of the ones the user follows. The members below the abstract ones are the names the
 * screens and use cases call; each is the repository operation it stands for.
 */
interface ValsaRioRepository {
    /** The detail with the user's progress; a failed progress read leaves it passive. */
    suspend fun loadChallenge(challengeId: String): Result<ValsaRioDetail?>

    /** Leaves the mini challenge. */
    suspend fun abandonChallenge(valsaRioId: String): Result<ChangeStatusValsaRioMutation.Data>

    /** The mini challenges the user follows. */
    suspend fun fetchRemoteChallenges(): Result<List<PlanModel>>

    /** The user's progress in every mini challenge. */
    suspend fun syncUserProfile(): Result<GetValsaRioProgressListQuery.Data?>

    /** True when the user may join another mini challenge (or the limit can't be read). */
    suspend fun canJoinValsaRio(): Boolean

    /** Sends the glass count of a water task; the result says whether this finished the task. */
    suspend fun setTaskStatus(valsaRioId: String, task: WaterTrackerTask, currentStep: Int): Result<Boolean>

    fun hasValsaRio(valsaRioId: String): Boolean

    /** The ids of the mini challenges stored as followed. */
    fun getLocalChallenges(): List<String>

    /** Joins the mini challenge. */
    suspend fun activateChallenge(valsaRioId: String): Result<ChangeStatusValsaRioMutation.Data>

    /** Completes a task today; the result is the progress id. */
    suspend fun finishChallenge(valsaRioId: String, taskId: String): Result<String>

    /** The mini challenges suggested for the user's goals. */
    suspend fun getUserChallenges(): Result<List<PlanModel>>

    suspend fun getValsaRioDetail(valsaRioId: String): Result<ValsaRioDetail?>

    suspend fun isValsaRioLimitReached(): Boolean

    suspend fun enableValsaRio(valsaRioId: String): Result<Unit>

    suspend fun disableValsaRio(valsaRioId: String): Result<Unit>

    suspend fun getMiniChallenges(): Result<List<PlanModel>>

    suspend fun apiLoadMiniChallenges(): Result<List<PlanModel>>

    suspend fun apiLoadTaskStatuses(): Result<GetValsaRioProgressListQuery.Data?>

    fun getActiveValsaRioIds(): List<String>

    fun getAll(): List<String>

    fun containsValsaRioId(valsaRioId: String): Boolean

    suspend fun fetchValsaRio(valsaRioId: String, taskId: String): Result<Unit>

    suspend fun updateValsaRioProgress(challengeId: String, valsaRio: WaterTrackerTask, progress: Int): Result<Boolean>
}
