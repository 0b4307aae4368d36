/*
 * Holds a task's full data as nested Kotlin data classes, with no behaviour of their own. Tasks2
 * is the root. Its fields point to nested types for the article, recipe, phases, countdown types,
 * goals, challenge, program and products, and to the model types from app.model. Because data
 * classes compare by value, two Tasks2 instances with the same fields, nested lists included, are
 * equal and share a hash code.
 */
package app.api.adapter

import app.model.ChallengeProgressionStatus
import app.model.TimeFrameCycleType
import app.model.TimelineGroup

/**
 * Every field here is nullable, so callers must handle null for each one. For the lists
 * directives, basePhases, beginningPhases, goalPriorities and tlcProducts, null is a separate
 * state from an empty list. Durations, start times and healthyCoin are Strings, so they must be
 * parsed before any arithmetic, while currentStep and trackerUpperLimit are already Int.
 */
data class Tasks2(
    val id: String?,
    val name: String?,
    val en_name: String?,
    val description: String?,
    val hasMandatoryTask: Boolean?,
    val isMandatory: Boolean?,
    val timelineGroup: TimelineGroup?,
    val shortDescription: String?,
    val image: String?,
    val currentStep: Int?,
    val trackerUpperLimit: Int?,
    val startButtonTitle: String?,
    val stopButtonTitle: String?,
    val beginningTimeframeTitle: String?,
    val beginningTimeframeDuration: String?,
    val beginningTimeframeStartTime: String?,
    val baseTimeframeTitle: String?,
    val baseTimeframeDuration: String?,
    val baseTimeframeStartTime: String?,
    val healthyCoin: String?,
    val counterCanBePaused: Boolean?,
    val counterCanStartWithUser: Boolean?,
    val premium: Boolean?,
    val video: String?,
    val videoBanner: String?,
    val videoDescription: String?,
    val directives: List<Directive>?,
    val article: Article?,
    val recipe: Recipe?,
    val recipeType: RecipeType?,
    val timeFrameType: TimeFrameType?,
    val timeFrameCycleType: TimeFrameCycleType?,
    val type: Type?,
    val basePhases: List<BasePhase>?,
    val beginningPhases: List<BeginningPhase>?,
    val baseCountdownType: BaseCountdownType?,
    val beginningCountdownType: BeginningCountdownType?,
    val isTimelined: Boolean?,
    val timelineType: TimelineType?,
    val goalPriorities: List<GoalPriority>?,
    val status: ChallengeProgressionStatus?,
    val challenge: Challenge?,
    val valsaRio: ValsaRio?,
    val program: Program?,
    val tlcProducts: List<TlcProduct>?
) {
    // Article and Recipe both use the nested Goal type for their goals list, so goals have one
    // shape across both kinds of content.
    data class Article(
        val id: String?,
        val time: String?,
        val image: String?,
        val en_name: String?,
        val name: String?,
        val goals: List<Goal>?,
        val premium: Boolean?
    )

    data class BaseCountdownType(
        val id: String?,
        val name: String?
    )

    // BasePhase and BeginningPhase have the same fields but are distinct types, so an instance of
    // one is never equal to an instance of the other, even with matching values.
    data class BasePhase(
        val id: String?,
        val name: String?,
        val startsAfter: String?
    )

    data class BeginningCountdownType(
        val id: String?,
        val name: String?
    )

    data class BeginningPhase(
        val id: String?,
        val name: String?,
        val startsAfter: String?
    )

    // Unlike most types here, id and name are non-nullable, so Kotlin code cannot build a
    // Challenge without both. ValsaRio has the same shape and the same rule.
    data class Challenge(
        val id: String,
        val name: String,
        val en_name: String?,
        val bannerImage: String?,
        val shortDescription: String?
    )

    data class Directive(
        val id: String?,
        val text: String?,
        val duration: String?,
        val status: ChallengeProgressionStatus?
    )

    data class Goal1(
        val id: String,
        val name: String?,
        val en_name: String?
    )

    data class Goal2(
        val id: String,
        val name: String?,
        val en_name: String?
    )

    data class Goal(
        val id: String,
        val name: String?,
        val en_name: String?
    )

    // Wraps a nullable Goal2, not Goal. Code must check for a missing goal before it reads the
    // goal's id, which is non-null whenever the goal exists.
    data class GoalPriority(
        val goal: Goal2?
    )

    data class ValsaRio(
        val id: String,
        val name: String,
        val en_name: String?,
        val bannerImage: String?,
        val shortDescription: String?
    )

    data class Program(
        val id: String?,
        val name: String?,
        val en_name: String?,
        val image: String?,
        val isSeries: Boolean?,
        val shortDescription: String?
    )

    data class Recipe(
        val id: String?,
        val name: String?,
        val en_name: String?,
        val image: String?,
        val goals: List<Goal>?,
        val premium: Boolean?
    )

    data class RecipeType(
        val id: String?,
        val name: String?,
        val image: String?,
        val en_name: String?,
        val description: String?
    )

    data class TimeFrameType(
        val id: String?,
        val name: String?
    )

    data class TimelineType(
        val id: String?,
        val name: String?
    )

    // externalUrl is nullable, so a product may have no link.
    data class TlcProduct(
        val externalUrl: String?,
        val name: String?,
        val image: String?,
        val id: String?
    )

    data class Type(
        val id: String?,
        val name: String?
    )
}
