/*
 * Loads and updates challenge data by running GraphQL queries and mutations through the inherited
 * executeQuery and executeMutation, and keeps a locally saved list of joined challenge ids in step
 * with the server's status. Loading a detail combines two queries: the detail query supplies the
 * challenge and its tasks as JSON, and the progress query supplies per-task progress keyed by task
 * id. The two are merged before taskMapper turns each task into a Task2. The status-changing
 * mutations update the saved id list, or a stored count, only after they succeed. The methods at
 * the end forward the interface's other names to the same implementations.
 */
package app.challenge.data

import com.apollographql.apollo3.api.Optional
import com.google.gson.Gson
import com.norvolio.wannawell.model.Tasks
import org.json.JSONArray
import org.json.JSONObject
import app.challenge.model.Task2
import app.challenge.model.WaterTrackerTask
import app.challenge3.TaskMapper
import app.challenge4.ChallengeState
import app.challenge4.ValsaRio
import app.extensions.orTrue
import app.extensions.toJsonObject
import app.extensions.toRepositoryResult
import app.graphql.ChangeStatusValsaRioMutation
import app.graphql.GetActiveValsaRioListQuery
import app.graphql.GetChallengeMiniProgressQuery
import app.graphql.GetValsaRioDetailQuery
import app.graphql.GetValsaRioProgressListQuery
import app.graphql.ValsaRioCountLimitStatusQuery
import app.graphql.ProgressValsaRioMutation
import app.graphql.SuggestedValsaRioListQuery
import app.mapper.fromDayPlans
import app.mapper.fromPlanResponses
import app.mapping2.toImprovementAreas
import app.mapping2.toInputModels
import app.valsario.detail.ValsaRioDetail
import app.valsario.detail.ValsaRioState
import app.model.ValsaRioProgressionStatus
import app.model.ValsaRioTaskProgressionInput
import app.network.GraphqlClient
import app.preferences.PreferencesRepository
import app.profile.ProfileViewModel2
import app.result.ItemMapper
import challenge.store.ChallengeLocalSource
import data.repository2.SafeWebRepository

/**
 * The GraphQL client goes only to SafeWebRepository; the other dependencies supply the saved id
 * list, the profile, local challenge lookups and task mapping.
 */
class ChallengeRepository constructor(
    wannaWellAPI: GraphqlClient,
    private val challengeLocalSource: ChallengeLocalSource,
    private val userProfileUseCase: ProfileViewModel2,
    private val userProfileInformationHandler: PreferencesRepository,
    private val taskMapper: TaskMapper
) :
    SafeWebRepository(wannaWellAPI), ValsaRioRepository {
    /**
     * Fails only when the detail query fails; a failed progress query gives a Passive state and no
     * saved progress instead. A third query runs through canJoinValsaRio.
     */
    override suspend fun loadChallenge(challengeId: String): Result<ValsaRioDetail?> {
        val result = executeQuery(GetValsaRioDetailQuery(challengeId))
        val myDetailChallenge = executeQuery(GetChallengeMiniProgressQuery(challengeId))
        val challengeProgress = myDetailChallenge.getOrNull()?.getValsaRioProgress

        // Any status other than exactly "Active" or "Finished", or a missing progress object,
        // leaves the state Passive.
        var progressStatus: ValsaRioState = ValsaRioState.Passive
        if (challengeProgress?.status == "Active") {
            progressStatus = ValsaRioState.Active
        } else if (challengeProgress?.status == "Finished") {
            progressStatus = ValsaRioState.Finished
        }
        // The saved id list is updated before the detail result is checked, so this runs even when
        // the detail query failed; a failed progress query leaves the list as it is.
        if (myDetailChallenge.isSuccess) applyMembershipStatus(challengeId, progressStatus)

        // The progress tasks arrive as one JSON object whose keys are task ids, which parseTasks
        // turns into Tasks.
        val taskProgresses = if (myDetailChallenge.isSuccess)
            parseTasks(toJsonObject(challengeProgress?.tasks)) else listOf()

        val webChallenge = result.getOrElse { return Result.failure(it) }.getValsaRio

        // Missing text fields become empty strings; both Active and Finished map to ActiveState,
        // and Passive maps to FreeState.
        val valsaRio = ValsaRio(
            webChallenge?.id ?: "",
            webChallenge?.name ?: "",
            webChallenge?.en_name ?: "",
            webChallenge?.shortDescription ?: "",
            webChallenge?.bannerImage ?: "",
            webChallenge?.improvementAreas.toImprovementAreas(),
            if (progressStatus == ValsaRioState.Active ||
                progressStatus == ValsaRioState.Finished
            )
                ChallengeState.ActiveState
            else ChallengeState.FreeState
        )

        val tasksJson = webChallenge?.tasks?.toMutableList()
        // The task list is wrapped in a JSONArray and written back to a string so Gson can read it
        // with TasksListType; any exception yields an empty list, so the detail loads with no
        // tasks instead of failing.
        val parsedTasks = try {
            val array = JSONArray(tasksJson)
            Gson().fromJson<List<Tasks>>(array.toString(), TasksListType().type)
        } catch (e: Exception) {
            println("error parsing json into list, reason: " + e.message)
            listOf<Tasks>()
        }

        // Carry the user's saved progress over to the matching tasks
        val tasks = mutableListOf<Tasks>()
        // find takes the first progress entry with the same id, and its status and currentStep
        // replace the parsed values; tasks without a match keep what the detail JSON gave.
        parsedTasks.forEach { parsedTask ->
            val taskProgress = taskProgresses.find { it.id == parsedTask.id }
            if (taskProgress != null) {
                parsedTask.status = taskProgress.status
                parsedTask.currentStep = taskProgress.currentStep
            }
            tasks.add(parsedTask)
        }

        val convertedTasks = mutableListOf<Task2>()
        tasks.forEach {
            // Tasks for which mapTask returns null are left out of the result.
            val task = taskMapper.mapTask(it, valsaRio)
            if (task != null)
                convertedTasks.add(task)
        }

        return Result.success(
            ValsaRioDetail(
                tasks = convertedTasks,
                valsaRioState = progressStatus,
                valsaRio = valsaRio,
                benefits = webChallenge?.benefits?.toMutableList()?.map { ItemMapper.mapFeedItem(it) }
                    ?: listOf(),
                htmlDescription = webChallenge?.description ?: "",
                joinableByCountLimit = canJoinValsaRio()
            )
        )
    }

    /**
     * Sends the Abandon status; only on success is the id removed from the saved list.
     */
    override suspend fun abandonChallenge(valsaRioId: String): Result<ChangeStatusValsaRioMutation.Data> {
        return executeMutation(
            ChangeStatusValsaRioMutation(
                valsaRioId,
                Optional.present(ValsaRioProgressionStatus.Abandon)
            )
        ).also {
            if (it.isSuccess) {
                applyMembershipStatus(valsaRioId, ValsaRioState.Passive)
            }
        }.toRepositoryResult()
    }

    override suspend fun fetchRemoteChallenges(): Result<List<PlanModel>> {
        return executeQuery(
            GetActiveValsaRioListQuery()
        ).map { it.getValsaRioList.fromDayPlans() }
    }

    /**
     * Returns the raw query data, with no mapping.
     */
    override suspend fun syncUserProfile(): Result<GetValsaRioProgressListQuery.Data?> {
        return executeQuery(GetValsaRioProgressListQuery())
    }

    override suspend fun canJoinValsaRio(): Boolean {
        val status =
            executeQuery(ValsaRioCountLimitStatusQuery()).map { it.valsaRioCountLimitStatus }
        // A failed query always means the user may join. Otherwise the result is the negation of
        // the status after orTrue.
        return status.isFailure || !status.getOrNull().orTrue()
    }

    override suspend fun setTaskStatus(
        valsaRioId: String, task: WaterTrackerTask, currentStep: Int
    ): Result<Boolean> {
        // Finished only on exact equality: with targetGlass 8, step 8 sends Finished, while steps
        // 5 and 9 both send Active.
        val isFinished = task.targetGlass == currentStep
        return executeMutation(
            ProgressValsaRioMutation(
                valsaRioId, Optional.present(
                    ValsaRioTaskProgressionInput(
                        task.id,
                        Optional.present(isFinished.toChallengeStatus()),
                        Optional.present(currentStep)
                    )
                )
            )
        ).map { isFinished }
    }

    override fun hasValsaRio(valsaRioId: String): Boolean {
        return challengeLocalSource.hasValsaRio(valsaRioId)
    }

    override fun getLocalChallenges() = challengeLocalSource.getLocalChallenges()

    /**
     * Sends the Active status; only on success is the id added to the saved list.
     */
    override suspend fun activateChallenge(valsaRioId: String): Result<ChangeStatusValsaRioMutation.Data> {
        return executeMutation(
            ChangeStatusValsaRioMutation(
                valsaRioId,
                Optional.present(ValsaRioProgressionStatus.Active)
            )
        ).also {
            if (it.isSuccess) {
                applyMembershipStatus(valsaRioId, ValsaRioState.Active)
            }
        }.toRepositoryResult()
    }

    /**
     * Marks one task Finished; the result is the id from the response, or an empty string when
     * none comes back, and a success also increments the stored count.
     */
    override suspend fun finishChallenge(
        valsaRioId: String, taskId: String
    ): Result<String> {
        return executeMutation(
            ProgressValsaRioMutation(
                valsaRioId,
                Optional.present(
                    ValsaRioTaskProgressionInput(
                        taskId,
                        Optional.present(ValsaRioProgressionStatus.Finished)
                    )
                )
            )
        ).map { it.progressValsaRio?.id ?: "" }.also {
            if (it.isSuccess)
                userProfileInformationHandler.incrementCount()
        }.toRepositoryResult()
    }

    override suspend fun getUserChallenges(): Result<List<PlanModel>> {
        // The profile is loaded if empty, and its values are converted into the query's input
        // list.
        val ids = userProfileUseCase.loadIfEmpty()
            .toInputModels()
        return executeQuery(
            SuggestedValsaRioListQuery(Optional.present(ids))
        ).map { it.getSuggestedValsaRioList?.fromPlanResponses() ?: listOf() }
    }

    /**
     * Does nothing when no id list is saved; Active and Finished both add the id, and Passive
     * removes it.
     */
    private fun applyMembershipStatus(microChallengeId: String, status: ValsaRioState) {
        val ids = userProfileInformationHandler.getValsaRioIds() ?: return
        when (status) {
            ValsaRioState.Active -> addIdToProfile(ids, microChallengeId)
            ValsaRioState.Finished -> addIdToProfile(ids, microChallengeId)
            ValsaRioState.Passive -> removeIdFromProfile(ids, microChallengeId)
        }
    }

    /**
     * Writes a new list only when the id is absent, so it is never stored twice; plus builds a new
     * list and leaves the passed one unchanged.
     */
    private fun addIdToProfile(profileIds: MutableList<String>, id: String) {
        if (profileIds.contains(id).not()) {
            userProfileInformationHandler.setValsaRioIds(profileIds.plus(listOf(id)))
        }
    }

    /**
     * filterNot drops every copy of the id, and nothing is written when the id is absent.
     */
    private fun removeIdFromProfile(profileIds: MutableList<String>, id: String) {
        if (profileIds.contains(id)) {
            userProfileInformationHandler.setValsaRioIds(profileIds.filterNot { it == id })
        }
    }

    /**
     * Each key is a task id and its value is parsed as one Tasks; the key then replaces the parsed
     * id, so {"t1": {...}} yields a task whose id is "t1".
     */
    private fun parseTasks(jsonObject: JSONObject): List<Tasks> {
        val tasks = mutableListOf<Tasks>()
        val iter = jsonObject.keys()
        while (iter.hasNext()) {
            val key = iter.next()
            val value = jsonObject.getString(key)
            val task = Gson().fromJson(value, Tasks::class.java)
            task.id = key
            tasks.add(task)
        }
        return tasks
    }

    /**
     * Maps a finished flag to the status sent in setTaskStatus: true gives Finished and false
     * gives Active.
     */
    private fun Boolean.toChallengeStatus() = when (this) {
        true -> ValsaRioProgressionStatus.Finished
        false -> ValsaRioProgressionStatus.Active
    }

    // The names the screens and use cases call, forwarded here (no suspend defaults in the interface)
    override suspend fun getValsaRioDetail(valsaRioId: String): Result<ValsaRioDetail?> = loadChallenge(valsaRioId)

    /**
     * Because canJoinValsaRio returns true on a failed query, this returns false when the limit
     * query fails.
     */
    override suspend fun isValsaRioLimitReached(): Boolean = !canJoinValsaRio()

    /**
     * map { } drops the mutation data and keeps only success or failure.
     */
    override suspend fun enableValsaRio(valsaRioId: String): Result<Unit> = activateChallenge(valsaRioId).map { }

    override suspend fun disableValsaRio(valsaRioId: String): Result<Unit> = abandonChallenge(valsaRioId).map { }

    override suspend fun getMiniChallenges(): Result<List<PlanModel>> = fetchRemoteChallenges()

    override suspend fun apiLoadMiniChallenges(): Result<List<PlanModel>> = fetchRemoteChallenges()

    override suspend fun apiLoadTaskStatuses(): Result<GetValsaRioProgressListQuery.Data?> = syncUserProfile()

    /**
     * getActiveValsaRioIds and getAll return the same local list.
     */
    override fun getActiveValsaRioIds(): List<String> = getLocalChallenges()

    override fun getAll(): List<String> = getLocalChallenges()

    override fun containsValsaRioId(valsaRioId: String): Boolean = hasValsaRio(valsaRioId)

    /**
     * Forwards to finishChallenge, so it marks the task Finished and increments the count; the
     * returned id is dropped.
     */
    override suspend fun fetchValsaRio(valsaRioId: String, taskId: String): Result<Unit> = finishChallenge(valsaRioId, taskId).map { }

    override suspend fun updateValsaRioProgress(challengeId: String, valsaRio: WaterTrackerTask, progress: Int): Result<Boolean> = setTaskStatus(challengeId, valsaRio, progress)
}
