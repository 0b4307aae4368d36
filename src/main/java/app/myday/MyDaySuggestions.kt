package app.myday

import app.article.Article2
import app.challenge4.Challenge
import app.recipe.Recipe

/**
 * Every list defaults to empty, so callers may pass only the lists they have.
 */
data class MyDaySuggestions(
        val community: List<Any> = emptyList(),
        val articles: List<Article2> = emptyList(),
        val recipes: List<Recipe> = emptyList(),
        val challenges: List<Challenge> = emptyList(),
) {
    companion object {
        fun empty() = MyDaySuggestions()

        /** What My Day shows when the suggestions can't be had: none. */
        fun default() = empty()
    }
}
