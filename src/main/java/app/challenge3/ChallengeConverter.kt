/*
 * Turns a task, given either as a Tasks model or as a Tasks2 DTO, into a CountDownTask under a
 * given parent Challenge. Each public entry point copies the task's text, goals, article and
 * recipe, then builds one or two timeframes through the build helpers. Those helpers turn
 * "HH:mm:ss" start times and minute offsets into milliseconds within a day, using
 * parseDurationHms, parseDurationMinutes and computeStartOffset. The class holds no state, so its
 * methods can be called in any order. The Tasks path builds its article and recipe type itself and
 * throws on a missing id, name, English name or description. The DTO path fills those fields with
 * empty strings and takes its video and recipe type from the caller.
 */
package app.challenge3

import javax.inject.Inject
import app.api.adapter.Tasks2
import app.article.Article2
import app.challenge.model.CountDownTask
import app.challenge.model.Phase2
import app.challenge4.Challenge
import app.extensions.isTrue
import app.extensions.orEmpty
import app.extensions.orFalse
import app.extensions.orZero
import app.mapping.article.ChallengeIds
import app.mapping.recipe.ProgramIds
import app.mapping2.ModelMapper
import app.model.TimeFrameCycleType
import app.recipe.RecipeType2
import com.norvolio.wannawell.domain.model.Video
import com.norvolio.wannawell.model.Tasks
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import tasks.support.TaskFilter
import tasks.support.TaskVideoMapper

class ChallengeConverter @Inject constructor() {

    /**
     * Builds the base timeframe from the DTO. The timeframe runs from the base start time to the
     * beginning start time. Each phase runs from the previous phase's offset to its own offset,
     * both measured from the base start. A null phase entry gets an empty name and ends at the
     * base start, since its null startsAfter adds zero minutes.
     */
    private fun buildBaseTimeframeFromDto(task: Tasks2): Phase2 {
        val startOffset = parseDurationHms(task.baseTimeframeStartTime)
        val endOffset = parseDurationHms(task.beginningTimeframeStartTime)
        val title = task.baseTimeframeTitle.orEmpty()
        // Example: a base start of "08:00:00" with phases whose startsAfter are "60" and "120".
        // The first phase has no previous phase, so it runs from 28,800,000 to 32,400,000 ms
        // (08:00 to 09:00). The second runs from 32,400,000 to 36,000,000 ms (09:00 to 10:00). A
        // null basePhases gives an empty phase list.
        val phases = task.basePhases?.mapIndexed { index, p ->
            Phase2(
                p?.name.orEmpty(),
                if (hasElementAt(task.basePhases, index)) {
                    // The start comes from the previous phase's startsAfter. At index 0, or when
                    // the previous entry is null, hasElementAt is false and the timeframe start is
                    // used instead.
                    task.baseTimeframeStartTime.computeStartOffset(getElementAt(task.basePhases, index)?.startsAfter)
                } else {
                    startOffset
                },
                task.baseTimeframeStartTime.computeStartOffset(p?.startsAfter)
            )
        }.orEmpty()
        return Phase2(title, startOffset, endOffset, phases)
    }


    /**
     * Same construction as buildBaseTimeframeFromDto, for the Tasks model, whose phase entries are
     * read without null checks; only their name and startsAfter may be missing.
     */
    private fun buildBaseTimeframe(tasks: Tasks): Phase2 {
        val startOffset = parseDurationHms(tasks.baseTimeframeStartTime)
        val endOffset = parseDurationHms(tasks.beginningTimeframeStartTime)
        val title = tasks.baseTimeframeTitle.orEmpty()
        val phases = tasks.basePhases?.mapIndexed { index, phase ->
            Phase2(
                phase.name.orEmpty(),
                if (hasElementAt(tasks.basePhases, index)) {
                    tasks.baseTimeframeStartTime.computeStartOffset(getElementAt(tasks.basePhases, index)?.startsAfter)
                } else {
                    startOffset
                },
                tasks.baseTimeframeStartTime.computeStartOffset(phase.startsAfter)
            )
        }.orEmpty()
        return Phase2(title, startOffset, endOffset, phases)
    }

    /**
     * Mirror of the base timeframe: it runs from the beginning start time to the base start time,
     * with its phases offset from the beginning start. No wrap is applied here, so a beginning
     * start later in the day than the base start gives an end offset smaller than the start
     * offset. For example, "20:00:00" and "08:00:00" give 72,000,000 and 28,800,000.
     */
    private fun buildBeginningTimeframe(tasks: Tasks): Phase2 {
        val startOffset = parseDurationHms(tasks.beginningTimeframeStartTime)
        val endOffset = parseDurationHms(tasks.baseTimeframeStartTime)
        val title = tasks.beginningTimeframeTitle.orEmpty()
        val phases = tasks.beginningPhases?.mapIndexed { index, phase ->
            Phase2(
                phase.name.orEmpty(),
                if (hasElementAt(tasks.beginningPhases, index)) {
                    tasks.beginningTimeframeStartTime.computeStartOffset(getElementAt(tasks.beginningPhases, index)?.startsAfter)
                } else {
                    startOffset
                },
                tasks.beginningTimeframeStartTime.computeStartOffset(phase.startsAfter)
            )
        }.orEmpty()
        return Phase2(title, startOffset, endOffset, phases)
    }


    /**
     * DTO counterpart of buildBeginningTimeframe; null phase entries are handled as in
     * buildBaseTimeframeFromDto.
     */
    private fun buildBeginningTimeframeFromDto(task: Tasks2): Phase2 {
        val startOffset = parseDurationHms(task.beginningTimeframeStartTime)
        val endOffset = parseDurationHms(task.baseTimeframeStartTime)
        val title = task.beginningTimeframeTitle.orEmpty()
        val phases = task.beginningPhases?.mapIndexed { index, p ->
            Phase2(
                p?.name.orEmpty(),
                if (hasElementAt(task.beginningPhases, index)) {
                    task.beginningTimeframeStartTime.computeStartOffset(getElementAt(task.beginningPhases, index)?.startsAfter)
                } else {
                    startOffset
                },
                task.beginningTimeframeStartTime.computeStartOffset(p?.startsAfter)
            )
        }.orEmpty()
        return Phase2(title, startOffset, endOffset, phases)
    }

    // Parses an "HH:mm:ss" time into milliseconds; unreadable parts count as zero.
    private fun parseDurationHms(s: String?): Long =
        if (s == null) 0L else {
            // A string too short for a slice throws inside runCatching and yields 0, and a
            // non-numeric pair parses to null, which orZero turns into 0. The characters at
            // positions 2 and 5 are never checked, so any separator is accepted. Example:
            // "07:30:15" gives 25,200,000 + 1,800,000 + 15,000 = 27,015,000 ms, while "7:30" gives
            // 0.
            val h = runCatching { s.slice(0..1).toIntOrNull().orZero() }.getOrElse { 0 }.hours.inWholeMilliseconds
            val m = runCatching { s.slice(3..4).toIntOrNull().orZero() }.getOrElse { 0 }.minutes.inWholeMilliseconds
            val se = runCatching { s.slice(6..7).toIntOrNull().orZero() }.getOrElse { 0 }.seconds.inWholeMilliseconds
            h + m + se
        }

    /**
     * Reads the whole string as a whole number of minutes: "90" gives 5,400,000 ms, while null, ""
     * or "1.5" give 0.
     */
    private fun parseDurationMinutes(s: String?): Long =
        (s?.toIntOrNull()?.minutes?.inWholeMilliseconds) ?: 0L

    // Returns the phase before the one at the given index.
    private fun <T> getElementAt(list: List<T>?, index: Int): T? =
        list?.getOrNull(index - 1)

    /**
     * True only when the list exists and holds a non-null entry at index - 1, so index 0 is always
     * false. This guards the getElementAt call in the build helpers.
     */
    private fun <T> hasElementAt(list: List<T>?, index: Int): Boolean {
        return list != null && list.getOrNull(index - 1) != null
    }

    // Adds a minute offset to a time of day, wrapping around at one day.
    private fun String?.computeStartOffset(add: String?): Long {
        val base = parseDurationHms(this)
        val extra = parseDurationMinutes(add)
        val day = 24.hours.inWholeMilliseconds
        return (base + extra) % day
    }

    /**
     * Maps a domain task. The id, name, English name and description must be non-null, or the !!
     * below throws NullPointerException. includesRecipeFood is passed through unchanged as isDone.
     */
    fun toChallengeModel(task: Tasks, parentChallenge: Challenge, includesRecipeFood: Boolean): CountDownTask {

        val id = task.id
        val name = task.name
        val enName = task.enName
        val description = task.description

        val video = TaskVideoMapper.toVideo(task)

        // Keeps only the goal names from TaskFilter's list, in the order it returns them.
        val goals = TaskFilter.toGoalList(task.goalPriorities).map { it.name }

        // Built only when the task has an article, otherwise null. nameEn is filled from the same
        // name field as name, and null goals give an empty goal list.
        val article = task.article?.let {
            Article2(
                id = it.id.orEmpty(),
                name = it.name.orEmpty(),
                nameEn = it.name.orEmpty(),
                time = it.time.orEmpty(),
                thumbnail = it.image.orEmpty(),
                isPremium = it.premium.orFalse(),
                goals = it.goals?.toList()?.let { it1 -> ModelMapper.toGoalModels(it1) }.orEmpty()
            )
        }

        val recipe =
            task.recipe?.let { ProgramIds.toRecipe(it) }

        // Always built, even when the task has no recipeType, in which case every field is an
        // empty string. enName again takes the plain name.
        val recipeType = RecipeType2(
            id = task.recipeType?.id.orEmpty(),
            name = task.recipeType?.name.orEmpty(),
            enName = task.recipeType?.name.orEmpty(),
            image = task.recipeType?.image.orEmpty(),
            htmlDescription = task.recipeType?.description.orEmpty(),
        )

        val isCycle = TaskFilter.isCycle(task.timeFrameCycleType)
        val isRepeating = TaskFilter.isRepeating(task)
        val timeFrame = task.timeFrameType
        // Multiple-timeframe tasks get the base timeframe first and the beginning one second. All
        // other tasks get only the base timeframe, so the list always holds one or two entries.
        val phases = when {
            TaskFilter.isMultiple(timeFrame?.name) -> listOf(
                buildBaseTimeframe(task),
                buildBeginningTimeframe(task)
            )

            else -> listOf(
                buildBaseTimeframe(task),
            )
        }

        // fastingCycleDuration is passed only on this path, not in toChallengeModelFromDto.
        return CountDownTask(
            id = id!!,
            name = name!!,
            nameEn = enName!!,
            description = description!!,
            parentChallenge = parentChallenge,
            video = video,
            articleItem = article,
            recipeItem = recipe,
            isDone = includesRecipeFood,
            goals = goals,
            recipeType = recipeType,
            phases = phases,
            cycles = isCycle,
            isAuto = isRepeating,
            fastingCycleDuration = task.fastingSchedule,
        )
    }


    /**
     * Maps a DTO task. Unlike toChallengeModel, missing text fields become empty strings rather
     * than throwing. The video and recipe type are the caller's values and may be null, and the
     * article and recipe come from ChallengeIds and ProgramIds.
     */
    fun toChallengeModelFromDto(
        task: Tasks2,
        parentChallenge: Challenge,
        includesRecipeFood: Boolean,
        video: Video?,
        recipeType: RecipeType2?
    ): CountDownTask {

        val id = task.id.orEmpty()
        val name = task.name.orEmpty()
        val enName = task.enName.orEmpty()
        val description = task.description.orEmpty()

        // Drops null priority entries and priorities without a goal name; a null list gives no
        // goals.
        val goals = task.goalPriorities?.let {
            it.mapNotNull { p -> p?.goal?.name }
        }.orEmpty()

        val article = ChallengeIds.toArticle(task)
        val recipe = ProgramIds.toRecipeFromDto(task)

        // Uses this class's own TimeFrameCycleType checks rather than TaskFilter.
        val isCycle =
            isCycle(task.timeFrameCycleType)
        val isRepeating = isRepeating(task)
        val timeFrame = task.timeFrameType
        val phases = when {
            TaskFilter.isMultiple(timeFrame?.name) -> listOf(
                buildBaseTimeframeFromDto(task),
                buildBeginningTimeframeFromDto(task)
            )

            else -> listOf(
                buildBaseTimeframeFromDto(task),
            )
        }

        return CountDownTask(
            id = id,
            name = name,
            nameEn = enName,
            description = description,
            parentChallenge = parentChallenge,
            video = video,
            articleItem = article,
            recipeItem = recipe,
            isDone = includesRecipeFood,
            goals = goals,
            recipeType = recipeType,
            phases = phases,
            cycles = isCycle,
            isAuto = isRepeating
        )
    }


    /**
     * && binds tighter than ||, so this is true for Cycle, or for OneShot when
     * counterCanStartWithUser is not true. For example, OneShot with that flag null or false is
     * repeating, OneShot with it true is not, and a null type is not.
     */
    private fun isRepeating(task: Tasks2): Boolean =
        isCycle(task.timeFrameCycleType) || isOneShot(task.timeFrameCycleType) && task.counterCanStartWithUser.isTrue().not()

    private fun isOneShot(type: TimeFrameCycleType?): Boolean = type == TimeFrameCycleType.OneShot

    private fun isCycle(type: TimeFrameCycleType?): Boolean = type == TimeFrameCycleType.Cycle
}

/** The English name of a GraphQL task, under the name the task mappers read it by. */
val Tasks2.enName: String?
    get() = en_name

/**
 * Same en_name access for the task's nested Challenge and ValsaRio types.
 */
val Tasks2.Challenge.enName: String?
    get() = en_name

val Tasks2.ValsaRio.enName: String?
    get() = en_name
