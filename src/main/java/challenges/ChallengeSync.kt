/*
 * Keeps the user's major challenges, mini challenges and active programs in step across remote
 * sources, local repositories, profile preferences and an in-memory key-value cache.
 * refreshChallenges drives a sync: it loads active series programs and the current major
 * challenge, then syncChallenges saves challenges, syncs programs, updates the profile and
 * re-caches program ids, in that order. getAllChallengeIds reads both cache keys and fetches only
 * on a miss. The availability checks send an id to the repository that matches its tier.
 */
package challenges

import app.challenge.data.ValsaRioRepository
import app.challenge.repository.ChallengeRepository
import app.challenge.sync.ProgramsRepository
import app.challenge2.ChallengeTaskStatusLoader
import app.content.Target
import app.content.Tier
import app.media.KeyValueStore
import app.media.StorageKey
import app.preferences.PreferencesRepository
import app.program.model.ActiveProgramShort
import progress.parse.ProgressDto
import progress.parse.ProgressParser
import tasks.support.TaskFilter
import javax.inject.Inject

class ChallengeSync @Inject constructor(
    private val challengeRepository: ChallengeRepository,
    private val valsaRioRepository: ValsaRioRepository,
    private val programsRepository: ProgramsRepository,
    private val userProfileInformationHandler: PreferencesRepository,
    private val majorChallengeHandler: ProgressParser,
    private val valsaRioProgressUseCase: ChallengeTaskStatusLoader,
    private val memorySource: KeyValueStore,
) {

    companion object {
        // Cache key for the major challenge task ids
        private val challengeIdsKey = StorageKey.checkValue("pYKiaTvWgjxzDkf")

        // Cache key for the active program ids
        private val programIdsKey = StorageKey.checkValue("FfRe8ITmCDeYp5A")
    }

    /**
     * Skips the repository call when no active programs came back, so an empty fetch leaves
     * earlier synced programs untouched.
     */
    private suspend fun syncMiniChallenges(programIds: List<ActiveProgramShort>) {
        if (programIds.isNotEmpty()) programsRepository.syncPrograms(programIds)
    }

    /**
     * The program id cache is refreshed last, so it is rebuilt only after the challenges are saved
     * and the programs are synced.
     */
    private suspend fun syncChallenges(
        majorChallengesIds: List<String>,
        majorTasks: List<String>,
        programIds: List<ActiveProgramShort>,
    ) {
        saveChallenges(majorChallengesIds)
        syncMiniChallenges(programIds)
        updateProfileChallenges(majorTasks)
        syncProgramIds()
    }

    /**
     * A cache hit returns without any fetch; on a miss, fetchMajorChallenge also stores the task
     * ids, so the next call hits. A failed fetch yields an empty list and caches nothing.
     */
    private suspend fun getChallengeIds(): List<String> {
        val cached = memorySource[challengeIdsKey] as List<String>?
        if (cached != null) return cached
        val dto = fetchMajorChallenge()
        return dto?.taskIds ?: emptyList()
    }

    /**
     * Any non-null cached value, even an empty list written by syncProgramIds, counts as a hit and
     * skips fetchProgramIds.
     */
    private suspend fun getCachedProgramIds(): List<String> {
        return memorySource[programIdsKey] as List<String>?
            ?: fetchProgramIds()
    }

    private suspend fun fetchValsaRioIds(): List<ActiveProgramShort> {
        return programsRepository.getActiveSeriesPrograms().getOrNull().orEmpty().map { it.activeProgramShort }
    }

    /**
     * runCatching turns any failure into null, so callers get no challenge instead of an
     * exception. This caches taskIds, while refreshChallenges reads challengeIds from the same
     * result.
     */
    private suspend fun fetchMajorChallenge(): ProgressDto? {
        return runCatching {
            val tasks: ProgressDto? = fetchCurrentChallengeId()?.let { tasksId ->
                majorChallengeHandler.parse(tasksId)
            }
            tasks?.let { t ->
                cacheChallengeIds(t.taskIds)
            }
            tasks
        }.getOrNull()
    }

    /**
     * Keeps only the keys whose status passes TaskFilter.isActive; a null status map gives an
     * empty list.
     */
    private suspend fun fetchProgramIds(): List<String> {
        return valsaRioProgressUseCase.loadTaskStatusMap()
            ?.filterValues(TaskFilter::isActive)
            ?.keys?.toList().orEmpty()
    }

    private suspend fun fetchCurrentChallengeId(): Any? {
        return challengeRepository.fetchCurrentChallengeData().getOrNull()?.challengeProgressList
    }

    private suspend fun saveChallenges(ids: List<String>) {
        challengeRepository.saveChallenges(ids)
    }

    private fun cacheChallengeIds(ids: List<String>?) {
        // A null list returns before the assignment, keeping whatever was cached earlier.
        memorySource[challengeIdsKey] = ids ?: return
    }

    private fun updateProfileChallenges(ids: List<String>) {
        // An empty list leaves the stored profile ids as they were rather than clearing them.
        if (ids.isNotEmpty()) userProfileInformationHandler.setChallengeIds(ids)
    }

    private suspend fun syncProgramIds() {
        val ids = fetchProgramIds()
        memorySource[programIdsKey] = ids
    }

    /**
     * Major ids come first, then program ids; duplicates across the two lists are kept.
     */
    suspend fun getAllChallengeIds(): List<String> =
        getChallengeIds() + getCachedProgramIds()

    fun getMajorChallenges() =
        challengeRepository.getAllChallenges()

    fun getMiniChallenges() =
        valsaRioRepository.getAll()

    /** The ids of the joined challenges, as the task use cases read them. */
    @get:JvmName("majorChallengeIds")
    val majorChallenges: List<String> get() = getMajorChallenges()

    /** The ids of the followed mini challenges, as the task use cases read them. */
    @get:JvmName("miniChallengeIds")
    val miniChallenges: List<String> get() = getMiniChallenges()

    suspend fun refreshChallenges() {
        val programIds = fetchValsaRioIds()
        val majorChallenge = fetchMajorChallenge()
        val majorChallenges: List<String> = majorChallenge?.challengeIds.orEmpty()
        val majorTasks: List<String> = valsaRioProgressUseCase.loadChallengeIds()
        syncChallenges(majorChallenges, majorTasks, programIds)
    }

    private fun isMajorChallengeId(challengeId: String): Boolean =
        challengeRepository.containsChallengeId(challengeId)

    private fun isValsaRioId(challengeId: String): Boolean =
        valsaRioRepository.containsValsaRioId(challengeId)

    private fun isProgramActive(challengeId: String): Boolean =
        programsRepository.isActive(challengeId)

    private fun isProgramCompleted(challengeId: String): Boolean =
        programsRepository.isCompleted(challengeId)

    /** Checks the challenge against the source that matches its type. */
    fun isChallengeAvailable(
        challengeId: String,
        challengeType: Tier,
    ): Boolean {
        // Major and Mini check the given challengeId, but both Target cases ignore it and check
        // the target's own id: an item target asks whether the program is active, a group target
        // whether it is completed.
        return when (challengeType) {
            Tier.Major -> isMajorChallengeId(challengeId)
            Tier.Mini -> isValsaRioId(challengeId)
            is Target.ItemTarget -> isProgramActive(challengeType.id)
            is Target.GroupTarget -> isProgramCompleted(challengeType.id)
        }
    }

    /** Whether the task's challenge of this type is one the user follows, as My Day asks it. */
    fun isTaskOfTier(challengeId: String, type: Tier): Boolean = isChallengeAvailable(challengeId, type)
}
