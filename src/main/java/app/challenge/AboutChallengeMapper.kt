/*
 * Converts an AboutChallenge into the AboutChallengeUiModel that the screen consumes. Plain fields
 * are passed through unchanged, and each linked list is mapped element by element with the content
 * mapping extensions.
 */
package app.challenge

import app.goal.Goal
import mapping.content.toArticleModel
import mapping.content.toBasicModel
import mapping.content.toDetailModel
import mapping.content.toFeedModel

/**
 * A null list stays null rather than becoming empty, and the order of each list is kept.
 */
fun AboutChallenge.toChallengeModel(): AboutChallengeUiModel {
    return AboutChallengeUiModel(
        challengeId = challengeId,
        title = title,
        description = description,
        goals = goals?.map { Goal(it, it, it) },
        faq = faq,
        challengeType = challengeType,
        isActive = isActive,
        benefits = benefits,
        articles = articles?.map { it.toArticleModel() },
        programs = programs?.map { it.toDetailModel() },
        challenges = challenges?.map { it.toDetailModel() },
        minor = minor?.map { it.toDetailModel() },
        recipeTypes = recipeTypes?.map { it.toBasicModel() },
        recipes = recipes?.map { it.toFeedModel() },
        includedTaskGroups = includedTaskGroups,
    )
}
