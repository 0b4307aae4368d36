package app.challenge4

import app.article.Article2
import app.recipe.Recipe

/** The articles of one goal, as the article search gives them. */
typealias ArticleGoalContent = GoalContent<Article2>

/** The section mappers under the object the library view models call. */
object GoalMappers {
    /** The recipes of each goal as display sections. */
    fun toGoalSectionsC(sections: List<GoalContent<Recipe>>?): List<ChallengeGoalSection> = sections.orEmpty().toRecipeSections()
}
