/*
 * Fetches challenge programs and serials over GraphQL, maps the responses into Program and
 * AboutChallenge models, and sends progress mutations while keeping local program and serial
 * storage in step. Detail screens load in two stages. A CACHE_FIRST detail query builds the about,
 * program and community parts with empty tasks, then a progress query for the requested day fills
 * in the tasks and swaps in the valsaRio id. Day positions stored by fetchCategories decide which
 * mini challenge the progress bars treat as current, and local storage changes only after a
 * mutation succeeds.
 */
package app.challenge.sync

import about.AboutChallenge
import com.apollographql.apollo3.api.Optional
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norvolio.wannawell.domain.model.challenge.program.ActiveProgramDetail
import com.norvolio.wannawell.domain.model.challenge.program.PassiveProgramDetail
import com.norvolio.wannawell.domain.model.challenge.serial.ActiveSerialDetail
import com.norvolio.wannawell.model.Tasks
import common.percentOf
import app.community.Community
import data.repository2.SafeWebRepository
import app.extensions.isFalse
import app.extensions.isNotNull
import app.extensions.isTrue
import app.extensions.orEmpty
import app.extensions.orFalse
import extensions.requireValue
import app.extensions.toJsonObject
import app.extensions.toUnitResult
import app.content2.FAQ
import app.graphql.GetProgramDetailQuery
import app.graphql.GetProgramJoinDescriptionQuery
import app.graphql.GetProgramProgressQuery
import app.graphql.GetProgramProgressShortListQuery
import app.graphql.GetProgramTaskSelectionListQuery
import app.graphql.GetSerialProgramDetailQuery
import app.graphql.ProgramProgressMutation
import app.graphql.ProgressProgramValsaRioMutation
import app.graphql.SuggestedProgramsQuery
import guided.OfferTypeMapper
import solrarex.SolraRexProduct
import app.program.model.ActiveProgramShort
import app.program.model.ActiveSeriesProgramShort
import app.program.model.DayTask
import app.program.model.DayTasks
import app.program.model.ProgramJoinInspection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.result.ItemMapper
import app.result.ResultMapper
import app.challenge4.ChallengeState
import app.challenge4.Program
import app.network.GraphqlClient
import org.json.JSONArray
import org.json.JSONObject
import app.program.ProgramLocalSource
import app.groups.IncludedTaskGroups
import serial.SerialLocalSource
import app.content.Target
import task.Task2
import app.challenge3.TaskMapper
import app.model.ValsaRioProgressionStatus
import app.model.ValsaRioTaskProgressionInput
import app.model.ProgramProgressionStatus
import app.profile3.UserLocalDataSource

/**
 * Network calls go through the safeQuery, safeQueryWithPolicy and safeMutation helpers inherited
 * from SafeWebRepository, which yield Result values. The two local sources keep saved programs,
 * day positions and serial steps between calls.
 */
class ChallengeRepository(
    webService: GraphqlClient,
    private val programLocalSource: ProgramLocalSource,
    private val serialLocalSource: SerialLocalSource,
    private val taskMapper: TaskMapper,
    private val userLocalDataSource: UserLocalDataSource
) : SafeWebRepository(webService), ProgramsRepository {

    // ── Mapping helpers ────────────────────────────────────────────────────

    private fun mapActiveProgram(
        source: GetProgramDetailQuery.GetProgram?,
        state: ChallengeState? = null
    ): Program = Program(
        id = source?.id.orEmpty(),
        name = source?.name.orEmpty(),
        description = source?.shortDescription.orEmpty(),
        photo = source?.image.orEmpty(),
        paid = source?.premium.orFalse(),
        done = false,
        target = Target.create(source?.id.orEmpty(), source?.isSeries.isTrue()),
        state = state,
        taskCount = 0
    )

    /**
     * Unlike mapActiveProgram, the description comes from en_name, the target is a GroupTarget
     * whatever isSeries says, and state has no default. Both mappers set done to false and
     * taskCount to 0.
     */
    private fun mapSerialProgram(
        source: GetSerialProgramDetailQuery.GetProgram?,
        state: ChallengeState?
    ): Program = Program(
        id = source?.id.orEmpty(),
        name = source?.name.orEmpty(),
        description = source?.en_name.orEmpty(),
        photo = source?.image.orEmpty(),
        paid = source?.premium.orFalse(),
        done = false,
        target = Target.GroupTarget(source?.id.orEmpty()),
        state = state,
        taskCount = 0
    )

    /**
     * Used by both the passive and active program details. The day only matters for series
     * programs, and only when active is true; otherwise the task groups get no current task.
     */
    private fun mapActiveDetail(
        source: GetProgramDetailQuery.GetProgram?,
        day: Int = 0,
        active: Boolean
    ): AboutChallenge {
        // Null benefit entries are dropped, and a missing list becomes empty, so benefits is never
        // null here.
        val articles = source?.benefits?.filterNotNull()?.map { ItemMapper.mapFeedItem(it) } ?: emptyList()
        val faqs = source?.faqs?.filterNotNull()
        // The FAQ entries are written to a JSON array string and read back by Gson as List<FAQ>.
        // Any exception is printed and yields an empty list, so a bad FAQ payload never fails the
        // whole detail.
        val faq: List<FAQ> = try {
            Gson().fromJson(JSONArray(faqs).toString(), ActiveTaskListToken().type)
        } catch (exception: Exception) {
            println("error parsing json into list, reason: ${exception.message}")
            emptyList()
        }
        val challengeType = Target.create(source?.id.orEmpty(), source?.isSeries.isTrue())
        // Non-series programs get null task groups. Series programs get one progress entry per
        // group, with a null index when inactive.
        val includedTaskGroups = if (source?.isSeries.isTrue()) {
            buildActiveProgressItems(source, if (active) day else null)
        } else {
            null
        }
        // goals is always null here, and isActive just echoes the caller's flag.
        return AboutChallenge(
            challengeId = source?.id.orEmpty(),
            title = source?.name.orEmpty(),
            description = source?.description.orEmpty(),
            goals = null,
            faq = faq,
            challengeType = challengeType,
            benefits = articles,
            includedTaskGroups = includedTaskGroups,
            isActive = active
        )
    }

    /**
     * Built from the serial query, and unlike mapActiveDetail the day is used whether or not
     * active is set.
     */
    private fun mapPassiveDetail(
        source: GetSerialProgramDetailQuery.GetProgram?,
        day: Int,
        active: Boolean
    ): AboutChallenge {
        val faqs = source?.faqs?.filterNotNull()
        val faq: List<FAQ> = try {
            Gson().fromJson(JSONArray(faqs).toString(), PassiveTaskListToken().type)
        } catch (exception: Exception) {
            println("error parsing json into list, reason: ${exception.message}")
            emptyList()
        }
        val challengeType = Target.GroupTarget(source?.id.orEmpty())
        // Here benefits stay null when the source has none, where the program version gives an
        // empty list.
        val articles = source?.benefits?.filterNotNull()?.map { ItemMapper.mapGroupItem(it) }
        val includedTasks = mapTaskGroups(source, day)

        return AboutChallenge(
            challengeId = source?.id.orEmpty(),
            title = source?.name.orEmpty(),
            description = source?.description.orEmpty(),
            goals = null,
            faq = faq,
            challengeType = challengeType,
            benefits = articles,
            includedTaskGroups = includedTasks,
            isActive = active
        )
    }

    /**
     * Reads the community board from the query's root Data and returns null when the program has
     * no board.
     */
    private fun mapProgramAuthor(data: GetProgramDetailQuery.Data): Community? {
        val board = data.getProgram?.communityBoard ?: return null
        return Community(
            id = board.id.orEmpty(),
            name = board.name.orEmpty(),
            value = board.en_name.orEmpty(),
            icon = board.image.orEmpty()
        )
    }

    private fun mapSerialAuthor(source: GetSerialProgramDetailQuery.GetProgram?): Community? {
        val board = source?.communityBoard ?: return null
        return Community(
            id = board.id.orEmpty(),
            name = board.name.orEmpty(),
            value = board.en_name.orEmpty(),
            icon = board.image.orEmpty()
        )
    }

    /**
     * The day is a zero-based index into all mini challenges of all groups laid end to end. With
     * groups of 3 and 4 challenges, day 4 is the second challenge of the second group, so group 0
     * gets 100f and group 1 is filled for task index 1 of 4.
     */
    private fun mapTaskGroups(
        source: GetSerialProgramDetailQuery.GetProgram?,
        day: Int
    ): List<IncludedTaskGroups> {
        val currentTask = source?.taskGroups?.filterNotNull()
            ?.flatMap { it.miniChallenges ?: emptyList() }
            ?.getOrNull(day)
        // The ?: 0 only covers a missing taskGroups list. When no group contains the current task,
        // for example a day past the end giving null, indexOfFirst yields -1 and calculateProgress
        // marks no group as complete.
        val currentTaskGroup = source?.taskGroups?.filterNotNull()
            ?.indexOfFirst { group -> group.miniChallenges?.contains(currentTask) == true }
            ?: 0
        // A null group still yields an entry with empty fields. Its image is the banner of its
        // first mini challenge.
        return source?.taskGroups?.mapIndexed { index, item ->
            IncludedTaskGroups(
                id = item?.id.orEmpty(),
                name = item?.name.orEmpty(),
                description = item?.description.orEmpty(),
                image = item?.miniChallenges?.firstOrNull()?.bannerImage.orEmpty(),
                progress = calculateProgress(
                    index,
                    currentTaskGroup,
                    item?.miniChallenges?.indexOf(currentTask),
                    item?.miniChallenges?.size
                )
            )
        }
            ?: emptyList()
    }

    /**
     * Each parsed task is mapped with a copy of the program as parent, carrying the progress's
     * valsaRio id and the day name when given. Tasks the mapper returns null for are dropped, and
     * a missing tasks field gives an empty list.
     */
    private fun mapTasks(
        progress: GetProgramProgressQuery.GetProgramProgress,
        program: Program,
        programName: String? = null
    ): List<Task2> {
        val tasks = progress.tasks ?: return emptyList()
        // tasks is converted to a JSONObject whose values each hold one Tasks payload as a string.
        return parseTasks(tasks.toJsonObject()).mapNotNull { task ->
            taskMapper.mapTask(
                task = task,
                parent = program.copy(
                    id = progress.valsaRioId.orEmpty(),
                    name = programName ?: program.name
                )
            )
        }
    }

    /**
     * Same layout as mapTaskGroups but for the program query. A null tasks index means no current
     * task, with group 0 as active. Then indexOf(null) gives -1 unless a null entry exists, so
     * group 0 is passed 0 of its size and later groups get 0f.
     */
    private fun buildActiveProgressItems(
        active: GetProgramDetailQuery.GetProgram?,
        tasks: Int?
    ): List<IncludedTaskGroups> {
        val currentTask = tasks?.let { index ->
            active?.taskGroups?.flatMap { it?.miniChallenges ?: emptyList() }?.getOrNull(index)
        }
        val currentTaskGroup = if (currentTask != null) {
            // Returns -1 when no group holds the task, which leaves every group at 0f.
            active?.taskGroups?.indexOfFirst { group -> group?.miniChallenges?.contains(currentTask) == true } ?: 0
        } else {
            0
        }
        return active?.taskGroups?.mapIndexed { index, item ->
            IncludedTaskGroups(
                id = item?.id.orEmpty(),
                name = item?.name.orEmpty(),
                description = item?.description.orEmpty(),
                image = item?.miniChallenges?.firstOrNull()?.bannerImage.orEmpty(),
                progress = calculateProgress(
                    index,
                    currentTaskGroup,
                    item?.miniChallenges?.indexOf(currentTask),
                    item?.miniChallenges?.size
                )
            )
        }
            ?: emptyList()
    }

    // Groups before the active one are complete; the active one is filled up to its current task
    private fun calculateProgress(
        boardIndex: Int,
        activeBoard: Int,
        taskIndex: Int?,
        boardSize: Int?
    ): Float = when {
        // Example: with activeBoard 2, boards 0 and 1 are 100f.
        boardIndex < activeBoard -> 100f
        // Board 2 with taskIndex 1 and size 4 passes 2 percentOf 4, counting the current task as
        // reached. Board 3 falls to 0f.
        boardIndex == activeBoard && boardSize != null && taskIndex != null -> (taskIndex + 1) percentOf boardSize
        else -> 0f
    }

    // Parses every value of [json] as escaped JSON of [Tasks]
    private fun parseTasks(json: JSONObject): List<Tasks> {
        // A fresh Gson parses every value. A value that is not valid Tasks JSON throws out of this
        // method uncaught.
        val keys = json.keys()
        val tasks = ArrayList<Tasks>()
        while (keys.hasNext()) {
            val value = json.getString(keys.next())
            tasks.add(Gson().fromJson(value, Tasks::class.java))
        }
        return tasks
    }

    /**
     * Second stage of getProgramDetail: it fills tasks and replaces both ids with the valsaRio id
     * from the progress query.
     */
    private suspend fun loadActiveProgramDetail(
        programId: String,
        day: Int,
        detail: ActiveProgramDetail
    ): ActiveProgramDetail {
        val response = safeQueryWithPolicy(
            GetProgramProgressQuery(programId, day),
            GraphqlClient.FetchPolicy.CACHE_FIRST
        )
        // A failed query or a failure from requireValue stays a failed Result, which getOrElse
        // below turns into an empty task list. A progress error therefore never fails the detail.
        // Mapping runs on Dispatchers.Default, away from the caller's dispatcher.
        val tasks: Result<List<Task2>> = response.map { it.getProgramProgress }.requireValue().fold(
            onSuccess = { progress ->
                Result.success(withContext(Dispatchers.Default) { mapTasks(progress, detail.program) })
            },
            onFailure = { Result.failure(it) }
        )
        // Read again from the raw response, so when the query failed both the about and program
        // ids become orEmpty of null.
        val valsaRioId = response.getOrNull()?.getProgramProgress?.valsaRioId
        return detail.copy(
            about = detail.about.copy(challengeId = valsaRioId.orEmpty()),
            program = detail.program.copy(id = valsaRioId.orEmpty()),
            tasks = tasks.getOrElse { emptyList() }
        )
    }

    /**
     * Same flow as loadActiveProgramDetail, except dayName, when present, becomes the parent name
     * of every task.
     */
    private suspend fun loadActiveSerialDetail(
        serialId: String,
        day: Int,
        detail: ActiveSerialDetail,
        dayName: String?
    ): ActiveSerialDetail {
        val response = safeQueryWithPolicy(
            GetProgramProgressQuery(serialId, day),
            GraphqlClient.FetchPolicy.CACHE_FIRST
        )
        val tasks: Result<List<Task2>> = response.map { it.getProgramProgress }.requireValue().fold(
            onSuccess = { progress ->
                Result.success(withContext(Dispatchers.Default) { mapTasks(progress, detail.program, dayName) })
            },
            onFailure = { Result.failure(it) }
        )
        val valsaRioId = response.getOrNull()?.getProgramProgress?.valsaRioId
        return detail.copy(
            about = detail.about.copy(challengeId = valsaRioId.orEmpty()),
            program = detail.program.copy(id = valsaRioId.orEmpty()),
            tasks = tasks.getOrElse { emptyList() }
        )
    }

    // ── ProgramsRepository ─────────────────────────────────────────────────

    override suspend fun fetchCategories(): Result<List<ActiveSeriesProgramShort>> =
        safeQuery(GetProgramProgressShortListQuery())
            .map { it.progressList }
            .mapCatching { list ->
                list?.map {
                    // A missing activeDay defaults to 1, the same fallback getProgramStep and
                    // getSerialStep use.
                    ActiveSeriesProgramShort(
                        activeProgramShort = ActiveProgramShort(
                            id = it?.program?.id.orEmpty(),
                            activeDay = it?.activeDay ?: 1
                        ),
                        isSeries = it?.program?.isSeries.isTrue()
                    )
                } ?: emptyList()
            }
            // The serials among them are kept with their day, where the serial checks read them.
            .onSuccess { list -> serialLocalSource.saveSteps(list.filter { it.isSeries }.associate { it.activeProgramShort.id to it.activeProgramShort.activeDay }) }
            .onSuccess { list -> if (list.isNotEmpty()) programLocalSource.saveProgramMap(list.map { it.activeProgramShort }) }

    /**
     * done is taken from featured, the photo from imageSmall, and taskCount from the number of
     * program schedules.
     */
    override suspend fun getActivePrograms(): Result<List<Program>> {
        val programs = safeQuery(SuggestedProgramsQuery()).map { it.suggestedPrograms ?: emptyList() }
        // Inside mapCatching the success value is read again from programs, which here equals the
        // list mapped above.
        return programs.mapCatching {
            programs.getOrElse { emptyList() }.map { item ->
                Program(
                    id = item?.id.orEmpty(),
                    name = item?.name.orEmpty(),
                    description = item?.shortDescription.orEmpty(),
                    photo = item?.imageSmall.orEmpty(),
                    paid = item?.premium.orFalse(),
                    done = item?.featured.orFalse(),
                    target = Target.create(item?.id.orEmpty(), item?.isSeries.isTrue()),
                    taskCount = item?.programSchedules?.size ?: 0
                )
            }
        }
    }

    /**
     * Uses only the detail query, with active false, so no day or progress data is involved.
     */
    override suspend fun getPassiveProgramDetail(programId: String): Result<PassiveProgramDetail> =
        safeQuery(GetProgramDetailQuery(programId)).map { data ->
            val source = data.getProgram
            // A premium program that is not a product is locked, while a premium product stays
            // unlocked.
            val locked = source?.isProduct.isFalse() && source?.premium.isTrue()
            // A product entry exists only when the source has a product, keyed by the program id,
            // or empty when the id is missing.
            val product = source?.product?.let {
                SolraRexProduct(source.id.orEmpty(), OfferTypeMapper.map(it.offerType), it.packageId)
            }
            PassiveProgramDetail(
                mapActiveDetail(source, active = false),
                mapActiveProgram(source),
                locked,
                ResultMapper.mapResult(source?.joinStatus),
                source?.hasPurchased.orFalse(),
                product
            )
        }

    /**
     * Loads the serial detail first, then its progress for the requested 1-based day.
     */
    override suspend fun getSerialDetail(serialId: String, day: Int): Result<ActiveSerialDetail> {
        val response = safeQueryWithPolicy(
            GetSerialProgramDetailQuery(serialId),
            GraphqlClient.FetchPolicy.CACHE_FIRST
        )
        // Stored positions are 1-based days, so 1 is subtracted to get the zero-based index
        // mapTaskGroups expects. A serial with no stored position gets index 0.
        val position = getProgramPosition(serialId) - 1
        // Name of the mini challenge planned for the requested day
        var dayName: String? = null
        // dayName is assigned in this first map and read in the next one, so the order matters.
        // Day 1 reads schedule 0, and an out-of-range day leaves it null, so tasks keep the
        // program name.
        return response.map { it.getProgram }.map { source ->
            dayName = (source?.programSchedules ?: emptyList()).getOrNull(day - 1)?.valsaRio?.name
            ActiveSerialDetail(
                about = mapPassiveDetail(source, position, true),
                program = mapSerialProgram(source, ChallengeState.Active),
                totalDays = source?.totalDays ?: 0,
                tasks = emptyList(),
                community = mapSerialAuthor(source)
            )
        }.map { loadActiveSerialDetail(serialId, day, it, dayName) }
    }

    /**
     * Example: a stored position of 3 gives index 2, so the third mini challenge across all groups
     * is treated as current in the about section.
     */
    override suspend fun getProgramDetail(programId: String, day: Int): Result<ActiveProgramDetail> {
        val response = safeQueryWithPolicy(
            GetProgramDetailQuery(programId),
            GraphqlClient.FetchPolicy.CACHE_FIRST
        )
        val position = getProgramPosition(programId) - 1
        return response.map { data ->
            val source = data.getProgram
            ActiveProgramDetail(
                about = mapActiveDetail(source, position, true),
                program = mapActiveProgram(source, ChallengeState.Active),
                totalDays = source?.totalDays ?: 0,
                tasks = emptyList(),
                community = mapProgramAuthor(data)
            )
        }.map { loadActiveProgramDetail(programId, day, it) }
    }

    /**
     * The program is marked active locally only after the server accepts the Active state.
     */
    override suspend fun activateProgram(programId: String): Result<Unit> {
        return sendProgramState(programId, ProgramProgressionStatus.Active)
            .onSuccess { programLocalSource.activate(programId) }
    }

    /**
     * The local copy is deleted only after the Abandon mutation succeeds.
     */
    override suspend fun abandonProgram(programId: String): Result<Unit> {
        return sendProgramState(programId, ProgramProgressionStatus.Abandon)
            .onSuccess { programLocalSource.delete(programId) }
    }

    /**
     * Marks one task of a valsaRio as Finished. User data is refreshed only on success, including
     * the case checked below.
     */
    override suspend fun finishTask(programId: String, valsaRioId: String, taskId: String): Result<Unit> {
        return safeMutation(
            ProgressProgramValsaRioMutation(
                valsaRioId,
                programId,
                Optional.present(
                    ValsaRioTaskProgressionInput(
                        taskId,
                        Optional.present(ValsaRioProgressionStatus.Finished)
                    )
                )
            )
        )
            .fold(
                onSuccess = { response ->
                    if (response.progressProgramValsaRio == null) {
                        // A successful call with a null payload is still treated as a failure, so
                        // the user refresh is skipped.
                        Result.failure(Exception("Task not completed"))
                    } else {
                        Result.success(Unit)
                    }
                },
                onFailure = { Result.failure(it) }
            )
            .onSuccess { userLocalDataSource.refresh() }
    }

    /**
     * Shared by activateProgram, abandonProgram and abandonSerial. The mutation's payload is
     * dropped and only success or failure is kept.
     */
    private suspend fun sendProgramState(
        programId: String,
        action: ProgramProgressionStatus
    ): Result<Unit> = safeMutation(ProgramProgressMutation(programId, action)).toUnitResult()

    /**
     * Uses the same program mutation as programs, but clears the serial source instead.
     */
    override suspend fun abandonSerial(serialId: String): Result<Unit> {
        return sendProgramState(serialId, ProgramProgressionStatus.Abandon)
            .onSuccess { serialLocalSource.delete(serialId) }
    }

    /**
     * Runs two queries in order, the description first and then the day selections, and fails as
     * soon as either fails.
     */
    override suspend fun getProgramJoinInspection(programId: String): Result<ProgramJoinInspection> {
        val response = safeQuery(GetProgramJoinDescriptionQuery(programId))
        if (response.isFailure) {
            // A failed Result without an exception still becomes a failure through a generic
            // Exception.
            return Result.failure(response.exceptionOrNull() ?: Exception())
        }
        val source = response.getOrNull()?.getProgram
        val name = source?.name ?: ""
        val enName = source?.en_name ?: ""
        val shortDescription = source?.joinProgramDescription ?: ""
        // Only reached once the description query has succeeded.
        val selections = safeQuery(GetProgramTaskSelectionListQuery(programId))
        if (selections.isFailure) {
            // Here the cause is wrapped in a new Exception rather than passed on as it is.
            return Result.failure(Exception(selections.exceptionOrNull()))
        }
        val selectionList = selections.getOrNull()?.programTaskSelectionList ?: emptyList()
        // trial is true whenever the program has any product, regardless of its offer type.
        val target = Target.create(programId, source?.isSeries.isTrue())
        val trial = source?.product.isNotNull()
        // Entries without a day are dropped before sorting. Days 3, null and 1 come out as 1 and
        // then 3.
        val days = selectionList
            .filter { it?.day != null }
            .sortedWith(PositionComparator())
            .map { sel ->
                DayTasks(
                    day = sel?.day ?: 1,
                    tasks = sel?.tasks?.filterNotNull()?.map {
                        // The fourth DayTask field is always null for inspection entries.
                        DayTask(it.id.orEmpty(), it.name.orEmpty(), it.shortDescription.orEmpty(), null)
                    } ?: emptyList()
                )
            }
        return Result.success(ProgramJoinInspection(name, enName, shortDescription, days, target, trial))
    }

    /**
     * Only writes locally, with no network call.
     */
    override suspend fun saveProgramList(programs: List<Program>) {
        programLocalSource.saveList(programs)
    }

    // ── Local/cache operations ─────────────────────────────────────────────

    override suspend fun saveActivePrograms(programs: List<ActiveProgramShort>) {
        programLocalSource.saveProgramMap(programs)
    }

    override fun getActiveProgramIds(): List<String> = programLocalSource.getProgramIds()

    override fun getCachedPrograms(): List<Program> = programLocalSource.getPrograms()
    override fun isProgramSaved(programId: String): Boolean = programLocalSource.isSaved(programId)
    override fun hasSerial(serialId: String): Boolean = serialLocalSource.hasSerial(serialId)
    /**
     * Programs with no stored position are treated as day 1.
     */
    override fun getProgramStep(programId: String): Int = programLocalSource.getPositions()[programId] ?: 1
    override fun getSerialStep(serialId: String): Int = serialLocalSource.getSteps()[serialId] ?: 1

    /**
     * When no positions are stored, fetchCategories is awaited first and its result is ignored. If
     * it fails or stores nothing, the lookup still falls back to 1.
     */
    override suspend fun getProgramPosition(programId: String): Int {
        if (programLocalSource.getPositions().isEmpty()) {
            fetchCategories()
        }
        return programLocalSource.getPositions()[programId] ?: 1
    }

    /**
     * Null selections or null days sort as day 1, compared in ascending order.
     */
    private class PositionComparator : Comparator<GetProgramTaskSelectionListQuery.TaskSelection?> {
        override fun compare(
            o: GetProgramTaskSelectionListQuery.TaskSelection?,
            o1: GetProgramTaskSelectionListQuery.TaskSelection?
        ): Int {
            val left = o?.day ?: 1
            val right = o1?.day ?: 1

            return compareValues(left, right)
        }
    }

    /**
     * Gson needs a TypeToken subclass to keep the generic List<FAQ> type at runtime. Both tokens
     * describe the same type.
     */
    private inner class ActiveTaskListToken : TypeToken<List<FAQ>>()
    private inner class PassiveTaskListToken : TypeToken<List<FAQ>>()

    // The names the screens and use cases call, forwarded here (no suspend defaults in the interface)
    override suspend fun getPrograms(): Result<List<Program>> = getActivePrograms()

    /**
     * Each override below only forwards to one of the methods above, with no logic of its own.
     */
    override suspend fun getProgram(programId: String): Result<PassiveProgramDetail> = getPassiveProgramDetail(programId)

    override suspend fun syncProgram(programId: String): Result<Unit> = activateProgram(programId)

    /**
     * Sends the Abandon state and deletes the program locally, the same as abandonProgram.
     */
    override suspend fun loadProgram(programId: String): Result<Unit> = abandonProgram(programId)

    override suspend fun loadProgramDetail(programId: String, day: Int): Result<ActiveProgramDetail> = getProgramDetail(programId, day)

    override suspend fun fetchProgramInspection(programId: String): Result<ProgramJoinInspection> = getProgramJoinInspection(programId)

    /**
     * Returns the stored 1-based position, without the minus one the detail loaders apply.
     */
    override suspend fun getCurrentDayIndex(programId: String): Int = getProgramPosition(programId)

    override suspend fun getActiveSeriesPrograms(): Result<List<ActiveSeriesProgramShort>> = fetchCategories()

    override suspend fun syncPrograms(programs: List<ActiveProgramShort>): Unit = saveActivePrograms(programs)

    /**
     * The forward reorders the arguments: finishTask takes the program id first and the valsaRio
     * id second.
     */
    override suspend fun fetchProgram(valsaRioId: String, programId: String, taskId: String): Result<Unit> = finishTask(programId, valsaRioId, taskId)

    override fun isActive(programId: String): Boolean = isProgramSaved(programId)

    /**
     * True when the serial source holds the id, as hasSerial reports.
     */
    override fun isCompleted(serialId: String): Boolean = hasSerial(serialId)
}
