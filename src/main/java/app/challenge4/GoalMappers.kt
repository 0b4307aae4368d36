/*
 * Turns articles, challenges and recipes grouped by goal into GoalSection lists of display models.
 * Goal order and item order are kept one-to-one. An empty content list still produces its section,
 * just with no items.
 */
package app.challenge4

import app.article.Article2
import app.recipe.Recipe
import mapping.content.toArticleModel
import mapping.content.toDetailModel
import mapping.content.toFeedModel

fun List<GoalContent<Article2>>.toArticleSections() = map {
    GoalSection(
        goal = it.goal,
        sectionList = it.content.map { article -> article.toArticleModel() }
    )
}

fun List<GoalContent<Challenge>>.toChallengeSections() = map {
    GoalSection(
        goal = it.goal,
        sectionList = it.content.map { challenge -> challenge.toDetailModel() }
    )
}

fun List<GoalContent<Recipe>>.toRecipeSections() = map {
    GoalSection(
        goal = it.goal,
        sectionList = it.content.map { recipe -> recipe.toFeedModel() }
    )
}
