/*
 * Turns task records from two sources into domain task models: directive, countdown or water
 * tracker. Tasks records come as JSON strings parsed by TaskFilter. They go through mapTask with a
 * parent challenge supplied by the caller, and unrecognised types yield null. Tasks2 records go
 * through mapTaskModel, which builds the parent challenge, video, recipe type and finished flag
 * from the record itself. The Tasks path uses !! on required fields and throws when they are
 * missing, while the Tasks2 path falls back to empty values; countdown building is handed to the
 * injected ChallengeConverter.
 */
package app.challenge3

import javax.inject.Inject
import app.api.adapter.Tasks2
import app.article.Article2
import app.mapping.article.ChallengeIds
import app.challenge.model.CountDownTask
import app.challenge.model.DirectiveTask
import app.challenge.model.Task2
import app.challenge.model.WaterTrackerTask
import app.challenge4.Challenge
import app.challenge4.ChallengeState
import app.challenge4.MajorChallenge
import app.challenge4.ValsaRio
import app.challenge4.Program
import app.content.Target
import app.content.Tier
import app.content2.TlcProduct
import app.extensions.emptyString
import app.extensions.isNotNull
import app.extensions.isTrue
import app.extensions.orEmpty
import app.extensions.orFalse
import app.extensions.orZero
import app.mapping2.toGoalModels
import app.mapping2.toGoals
import app.model.ChallengeProgressionStatus
import app.recipe.RecipeType2
import app.mapping.recipe.ProgramIds
import com.norvolio.wannawell.domain.model.Video
import com.norvolio.wannawell.model.TaskTypeModel
import com.norvolio.wannawell.model.Tasks
import tasks.support.TaskFilter
import tasks.support.TaskVideoMapper

/**
 * Holds no state of its own apart from the injected converter, so each mapping depends only on its
 * arguments.
 */
class TaskMapper @Inject constructor(
    private val countdownTaskMapper: ChallengeConverter
) {

    /**
     * The finished flag comes from TaskFilter.isFinished, and the parent is used as given.
     */
    private fun mapCountdown(tasks: Tasks, parent: Challenge): CountDownTask = countdownTaskMapper.toChallengeModel(tasks, parent, TaskFilter.isFinished(tasks))
    /**
     * mapChallenge runs first and throws when the record has no challenge, program or valsaRio.
     */
    private fun mapCountdownModel(tasks: Tasks2): CountDownTask = countdownTaskMapper.toChallengeModelFromDto(tasks, mapChallenge(tasks), isFinished(tasks), mapVideo(tasks), mapRecipe(tasks))

    /**
     * Null entries in tlcProducts and directives are dropped rather than failing. The article and
     * recipe are built by ChallengeIds and ProgramIds.
     */
    private fun mapDirectiveModel(tasks: Tasks2): DirectiveTask {
        return DirectiveTask(
            id = tasks.id.orEmpty(),
            name = tasks.name.orEmpty(),
            nameEn = tasks.enName.orEmpty(),
            description = tasks.description.orEmpty(),
            parentChallenge = mapChallenge(tasks),
            video = mapVideo(tasks),
            articleItem = ChallengeIds.toArticle(tasks),
            recipeItem = ProgramIds.toRecipe(tasks),
            isDone = isFinished(tasks),
            goals = tasks.goalPriorities?.toGoals().orEmpty(),
            recipeType = mapRecipe(tasks),
            relatedTlcProducts = tasks.tlcProducts.orEmpty().filterNotNull()
                .map { TlcProduct(it.id.orEmpty(), it.externalUrl.orEmpty(), it.name.orEmpty(), it.image.orEmpty()) },
            directives = tasks.directives?.mapNotNull { it?.text }.orEmpty()
        )
    }

    /**
     * A null currentStep or trackerUpperLimit becomes 0 here, so a target of 0 glasses is possible
     * on this path.
     */
    private fun mapTrackerModel(tasks: Tasks2): WaterTrackerTask {
        return WaterTrackerTask(
            id = tasks.id.orEmpty(),
            name = tasks.name.orEmpty(),
            nameEn = tasks.enName.orEmpty(),
            description = tasks.description.orEmpty(),
            parentChallenge = mapChallenge(tasks),
            isDone = isFinished(tasks),
            goals = tasks.goalPriorities?.toGoals().orEmpty(),
            relatedTlcProducts = tasks.tlcProducts.orEmpty().filterNotNull()
                .map { TlcProduct(it.id.orEmpty(), it.externalUrl.orEmpty(), it.name.orEmpty(), it.image.orEmpty()) },
            currentGlass = tasks.currentStep.orZero(),
            targetGlass = tasks.trackerUpperLimit.orZero()
        )
    }

    /**
     * The !! on id, name, enName, description and tlcProducts throw NullPointerException when any
     * of them is missing.
     */
    private fun mapDirective(tasks: Tasks, parent: Challenge): DirectiveTask = DirectiveTask(
        id = tasks.id!!,
        name = tasks.name!!,
        nameEn = tasks.enName!!,
        description = tasks.description!!,
        parentChallenge = parent,
        video = TaskVideoMapper.toVideo(tasks),
        articleItem = tasks.article?.let {
            Article2(
                id = it.id.orEmpty(),
                name = it.name.orEmpty(),
                nameEn = it.name.orEmpty(),
                time = it.time.orEmpty(),
                thumbnail = it.image.orEmpty(),
                isPremium = it.premium.orFalse(),
                goals = it.goals?.filterNotNull()?.toGoalModels().orEmpty()
            )
        },
        recipeItem = tasks.recipe?.let { ProgramIds.fromRecipeModel(it) },
        isDone = TaskFilter.isFinished(tasks),
        goals = TaskFilter.toGoalList(tasks.goalPriorities),
        recipeType = tasks.recipeType?.let { RecipeType2(it.id.orEmpty(), it.name.orEmpty(), it.name.orEmpty(), it.image.orEmpty(), it.description.orEmpty()) },
        relatedTlcProducts = tasks.tlcProducts!!,
        directives = tasks.directives?.map { it.text }.orEmpty()
    )

    /**
     * Returns a banner image from the first parent present, checked in the order challenge,
     * program, valsaRio. It returns an empty string when none is set, and mapChallenge uses the
     * result as the banner.
     */
    private fun resolveTitle(tasks: Tasks2): String {
        return when {
            tasks.challenge != null -> tasks.challenge?.bannerImage.orEmpty()
            tasks.program != null -> tasks.program?.image.orEmpty()
            tasks.valsaRio != null -> tasks.valsaRio?.bannerImage.orEmpty()
            else -> String.emptyString()
        }
    }

    /**
     * The check order decides the parent type: a record with both challenge and program becomes a
     * MajorChallenge. Every branch builds an active, non-premium, non-featured parent.
     */
    private fun mapChallenge(tasks: Tasks2): Challenge {
        return when {

            tasks.challenge?.isNotNull() == true -> MajorChallenge(
                id = resolveChallengeName(tasks),
                name = tasks.challenge?.name.orEmpty(),
                nameEn = tasks.challenge?.enName.orEmpty(),
                banner = resolveTitle(tasks),
                isPremium = false,
                isFeatured = false,
                goals = emptyList(),
                state = ChallengeState.ActiveState,
                shortDescription = tasks.challenge?.shortDescription.orEmpty(),
                type = mapChallengeType(tasks)
            )

            // The program's type comes from mapChallengeTiming, which uses the program id and its
            // isSeries flag.
            tasks.program?.isNotNull() == true -> {
                Program(
                    id = resolveChallengeName(tasks),
                    name = tasks.program?.name.orEmpty(),
                    shortDescription = tasks.program?.shortDescription.orEmpty(),
                    banner = resolveTitle(tasks),
                    isPremium = false,
                    isFeatured = false,
                    type = mapChallengeTiming(tasks),
                    state = ChallengeState.ActiveState,
                    includedChallengeCount = 0
                )
            }
            tasks.valsaRio?.isNotNull() == true -> {
                ValsaRio(
                    id = resolveChallengeName(tasks),
                    name = tasks.valsaRio?.name.orEmpty(),
                    nameEn = tasks.valsaRio?.enName.orEmpty(),
                    shortDescription = tasks.valsaRio?.shortDescription.orEmpty(),
                    banner = resolveTitle(tasks),
                    goals = emptyList(),
                    state = ChallengeState.ActiveState
                )
            }
            else -> {
                // Throws IllegalStateException, so mapTaskModel fails for any task type whose
                // record has no parent of the three kinds.
                error("Challenge type is not supported")
            }
        }
    }

    /**
     * Returns the id used for the parent, with challenge first. Example: a record with program id
     * "p1" and valsaRio id "v1" yields "v1", while a record with program only yields "p1".
     */
    private fun resolveChallengeName(tasks: Tasks2): String {
        return when {
            tasks.challenge != null -> tasks.challenge?.id.orEmpty()
            // Within a program the mini challenge id takes precedence
            tasks.program != null -> tasks.valsaRio?.id ?: tasks.program?.id.orEmpty()
            tasks.valsaRio != null -> tasks.valsaRio?.id.orEmpty()
            else -> String.emptyString()
        }
    }

    /**
     * Called only from the challenge branch of mapChallenge, where challenge is non-null, so there
     * it always returns Tier.Major.
     */
    private fun mapChallengeType(tasks: Tasks2): Tier = when {
        tasks.challenge != null -> Tier.Major
        tasks.program != null -> mapChallengeTiming(tasks)
        tasks.valsaRio != null -> Tier.Mini
        else -> Tier.Major
    }

    /**
     * Any status other than Finished, including null, counts as not done.
     */
    private fun isFinished(tasks: Tasks2): Boolean = tasks.status == ChallengeProgressionStatus.Finished

    /**
     * A missing program id becomes an empty string, and a null isSeries counts as false through
     * isTrue.
     */
    private fun mapChallengeTiming(tasks: Tasks2): Target = Target.create(tasks.program?.id.orEmpty(), tasks.program?.isSeries.isTrue())

    /**
     * Returns null when the record has no recipe type. Otherwise, missing recipe-type fields
     * become empty strings.
     */
    private fun mapRecipe(tasks: Tasks2): RecipeType2? = tasks.recipeType?.let { RecipeType2(it.id.orEmpty(), it.name.orEmpty(), it.en_name.orEmpty(), it.image.orEmpty(), it.description.orEmpty()) }

    /**
     * A missing or unknown type code falls back to Directive, so mapTaskModel never lacks a
     * branch.
     */
    private fun getTaskType(tasks: Tasks2): TaskTypeModel.TaskType = TaskTypeModel.TaskType.fromCode(tasks.type?.id) ?: TaskTypeModel.TaskType.Directive

    /**
     * A video is built only when the URL is present. Title and thumbnail stay null when their
     * fields are absent.
     */
    private fun mapVideo(tasks: Tasks2): Video? {
        var video: Video? = null
        if (tasks.video != null) {
            video = Video(
                url = tasks.video.orEmpty(),
                title = tasks.videoDescription?.let { tasks.videoDescription.orEmpty() },
                thumbnail = tasks.videoBanner?.let { tasks.videoBanner.orEmpty() })
        }
        return video
    }

    /**
     * Both CountDown and CustomCountdown are sent to the countdown mapper.
     */
    private fun isCountdown(tasks: Tasks): Boolean = tasks.type.type == TaskTypeModel.TaskType.CountDown || tasks.type.type == TaskTypeModel.TaskType.CustomCountdown
    private fun isDirective(tasks: Tasks): Boolean = tasks.type.type == TaskTypeModel.TaskType.Directive
    private fun isTracker(tasks: Tasks): Boolean = tasks.type.type == TaskTypeModel.TaskType.Tracker
    /**
     * currentStep and trackerUpperLimit are parsed from strings. A non-numeric current step
     * becomes 0, and a missing or non-numeric limit becomes 1, so "abc" gives a target of 1.
     * Related products are always empty on this path.
     */
    private fun mapTracker(tasks: Tasks, parent: Challenge) = WaterTrackerTask(
        id = tasks.id!!, name = tasks.name!!, nameEn = tasks.enName!!,
        description = tasks.description!!, parentChallenge = parent, isDone = TaskFilter.isFinished(tasks),
        goals = TaskFilter.toGoalList(tasks.goalPriorities),
        relatedTlcProducts = emptyList(),
        currentGlass = tasks.currentStep?.toIntOrNull().orZero(),
        targetGlass = tasks.trackerUpperLimit?.toIntOrNull() ?: 1
    )

    /**
     * Types are checked in the order directive, countdown, tracker. Any other type returns null,
     * and mapTasks drops it.
     */
    fun mapTask(task: Tasks, parent: Challenge): Task2? {
        return when {
            isDirective(task) -> mapDirective(task, parent)
            isCountdown(task) -> mapCountdown(task, parent)
            isTracker(task) -> mapTracker(task, parent)
            else -> null
        }
    }

    /**
     * Every branch first needs mapChallenge to succeed, so a record without a parent throws
     * instead of returning a task.
     */
    fun mapTaskModel(tasks: Tasks2): Task2 {
        return when (getTaskType(tasks)) {
            TaskTypeModel.TaskType.CountDown, TaskTypeModel.TaskType.CustomCountdown -> mapCountdownModel(tasks)
            TaskTypeModel.TaskType.Directive -> mapDirectiveModel(tasks)
            TaskTypeModel.TaskType.Tracker -> mapTrackerModel(tasks)
        }
    }

    /**
     * Parses the JSON strings through TaskFilter.parseTasksFromJson, passing parseFile through.
     * Every resulting task shares the same parent, and tasks of unrecognised types are left out of
     * the list.
     */
    fun mapTasks(tasks: List<String>?, parent: Challenge, parseFile: Boolean = true): List<Task2> {
        return TaskFilter.parseTasksFromJson(tasks, parseFile).mapNotNull { mapTask(it, parent) }
    }
}
