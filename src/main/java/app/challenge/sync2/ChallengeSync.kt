/*
 * Fetches challenge, mini challenge and program data for tasks through three repositories and
 * announces the outcome on an event bus. A single task goes through syncByType, which picks the
 * repository from its parent challenge's tier or target. Task lists are first filtered against the
 * ids from ChallengeProgressUseCase and then fetched concurrently, major tasks before mini ones.
 * Water tasks send their progress to ValsaRioRepository instead. Events are emitted in coroutines
 * launched on appScope, so callers never wait for them, and each event carries the publisher key
 * this instance creates.
 */
package app.challenge.sync2

import android.content.Context
import app.challenge.data.ValsaRioRepository
import app.challenge.model.ChallengeTask
import app.challenge.model.WaterTrackerTask
import app.challenge.repository.ChallengeRepository
import app.challenge.sync.ProgramsRepository
import app.content.Tier
import app.content.Target
import app.notification.EventBus
import app.notification.createPublisher
import app.ui2.HealthTrackedTask
import challenges.ChallengeProgressUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class ChallengeSync(

    private val eventBus: EventBus,

    private val programsRepository: ProgramsRepository,

    private val challengeRepository: ChallengeRepository,

    private val valsaRioRepository: ValsaRioRepository,

    private val challengeProgressUseCase: ChallengeProgressUseCase,


    private val appScope: CoroutineScope,

    private val context: Context
) {

    /**
     * Created once per instance and attached to every event this class emits, so listeners can
     * tell which publisher sent it.
     */
    private val eventKey = createPublisher()

    private suspend fun loadChallenge(
        challenge: String,
        taskId: String,
    ): Result<Unit> {

        return challengeRepository.fetchChallenge(
            challenge,
            taskId
        )
    }

    private suspend fun fetchAllChallenges(challengesList: List<HealthTrackedTask>) {
        // coroutineScope returns only after every async child has finished, so the fetches run
        // concurrently. awaitAll then only collects their Results, which are discarded, so a
        // failed fetch stops neither the other fetches nor the caller.
        val challenges = coroutineScope {
            challengesList.map { challenge ->
                async { loadChallenge(challenge.challengeId, challenge.taskId) }
            }
        }

        challenges.awaitAll()
    }

    private suspend fun loadValsaRio(
        challenge: String,
        taskId: String,
    ): Result<Unit> {

        return valsaRioRepository.fetchValsaRio(
            challenge,
            taskId
        )
    }

    private suspend fun fetchAllMiniChallenges(challengesList: List<HealthTrackedTask>) {
        // Same pattern as fetchAllChallenges, but every fetch goes to ValsaRioRepository.
        val challenges = coroutineScope {
            challengesList.map { challenge ->
                async { loadValsaRio(challenge.challengeId, challenge.taskId) }
            }
        }

        challenges.awaitAll()
    }

    private suspend fun loadProgram(
        indexedId: String,
        id: String,
        target: String,
    ): Result<Unit> {

        // The arguments are reordered for fetchProgram as (indexedId, target, id).
        // loadProgramDetail below passes them the same way.
        return programsRepository.fetchProgram(
            indexedId,
            target,
            id
        )
    }

    private suspend fun loadProgramDetail(
        indexedId: String,
        id: String,
        target: String,
    ): Result<Unit> {

        return programsRepository.fetchProgram(
            indexedId,
            target,
            id
        )
    }

    private suspend fun syncByType(
        type: Tier,
        challenge: String,
        taskId: String
    ): Result<Unit> {
        // Major tiers go to ChallengeRepository and Mini tiers to ValsaRioRepository. Both target
        // kinds go to ProgramsRepository with the target's own id.
        return when (type) {

            Tier.Major -> {

                loadChallenge(
                    challenge,
                    taskId
                )
            }

            Tier.Mini -> {

                loadValsaRio(
                    challenge,
                    taskId
                )
            }

            is Target.ItemTarget -> {

                // For a program, the challenge id becomes indexedId and type.id becomes the
                // target, so fetchProgram receives (challenge, type.id, taskId).
                loadProgram(
                    challenge,
                    taskId,
                    type.id
                )
            }

            is Target.GroupTarget -> {

                loadProgramDetail(
                    challenge,
                    taskId,
                    type.id
                )
            }
        }
    }


    private fun filterChallenges(
        challenges: List<HealthTrackedTask>,
        list: List<String>,
        ids: List<String>,
    ): List<HealthTrackedTask> {

        // A task is kept only when its challengeId is in list and its taskId is in ids. For
        // example, with list ["a"] and ids ["t1"], (a, t1) is kept, while (a, t2) and (b, t1) are
        // dropped.
        return challenges.filter { it.challengeId in list }
            .filter { challenge ->
                ids.any { it == challenge.taskId }
            }
    }

    private fun ChallengeTask.postChallengeEvent() {

        // The event is launched on appScope and not joined, so the caller may return before it is
        // emitted.
        appScope.launch {

            eventBus.emit(
                EventBus.Event.TaskSelected(
                    publisher = eventKey,
                    taskId = id,
                    challengeName = parentChallenge.name,
                    taskName = name,
                )
            )
        }
    }

    private fun List<HealthTrackedTask>.postChallengeListEvents() {

        // Each task gets its own coroutine. The task name is localized with the injected context.
        onEach { challenge ->

            appScope.launch {

                eventBus.emit(
                    EventBus.Event.TaskSelected(
                        publisher = eventKey,
                        taskId = challenge.taskId,
                        challengeName = challenge.challengeName,
                        taskName = challenge.getLocalizedName(context = context)
                    )
                )
            }
        }
    }

    private fun WaterTrackerTask.postIndexedEvent(progress: Int) {
        appScope.launch {

            eventBus.emit(
                EventBus.Event.TaskProgressed(
                    eventKey,
                    progress = progress,
                    taskId = id
                )
            )
        }
    }

    /**
     * This is a member extension, so it can be called only where this instance is in scope. A
     * failed Result posts no event.
     */
    suspend fun ChallengeTask.syncChallenge(): Result<Unit> {

        return syncByType(
            type = parentChallenge.type,
            challenge = parentChallenge.id,
            taskId = id
        ).onSuccess {

            postChallengeEvent()
        }
    }

    suspend fun syncChallengeLists(
        challenges: List<HealthTrackedTask>,
        tasks: List<HealthTrackedTask>
    ) {

        // This one id list filters both the major and the mini lists.
        val ids = challengeProgressUseCase.getAllChallengeIds()

        val challengeList = filterChallenges(
            challenges = challenges,
            list = challengeProgressUseCase.majorChallenges,
            ids = ids
        )

        val taskList = filterChallenges(
            challenges = tasks,
            list = challengeProgressUseCase.miniChallenges,
            ids = ids
        )

        // With nothing left after filtering, the method returns without fetching anything or
        // posting any event.
        if (challengeList.isEmpty() && taskList.isEmpty()) return

        // All major fetches finish before the mini fetches start. Events for both lists are posted
        // only after every fetch, whatever their Results were.
        fetchAllChallenges(challengeList)

        fetchAllMiniChallenges(taskList)

        (challengeList + taskList).postChallengeListEvents()
    }

    /**
     * On success, true posts the same TaskSelected event as a completed sync, and false posts
     * TaskProgressed with the progress that was sent. A failure posts nothing.
     */
    suspend fun WaterTrackerTask.handleChallengeUpdate(progress: Int): Result<Boolean> {

        return valsaRioRepository.updateValsaRioProgress(
            challengeId = parentChallenge.id,
            valsaRio = this,
            progress = progress
        ).onSuccess { result ->

            when (result) {

                true -> {

                    postChallengeEvent()
                }

                false -> {

                    postIndexedEvent(progress = progress)
                }
            }
        }
    }

    /** Completes the task on its challenge, program or mini challenge. */
    @JvmName("syncChallengeTask")
    suspend fun syncChallenge(task: ChallengeTask): Result<Unit> = task.syncChallenge()

    suspend fun completeTask(task: ChallengeTask): Result<Unit> = task.syncChallenge()

    /** Sends the glass count of a water task; the result says whether this finished the task. */
    @JvmName("handleWaterTaskUpdate")
    suspend fun handleChallengeUpdate(task: WaterTrackerTask, progress: Int): Result<Boolean> =
        task.handleChallengeUpdate(progress)

    /**
     * Same as handleChallengeUpdate(task, progress), with count passed as the progress.
     */
    suspend fun setWaterTrackCount(task: WaterTrackerTask, count: Int): Result<Boolean> =
        task.handleChallengeUpdate(count)
}
