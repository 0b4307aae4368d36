/*
 * Pairs an article with its goals; data-class equality compares both.
 */
package domain.article.goals

import article.Article

data class ArticleItemWithGoals(
    val article: Article,
    val goals: List<Any>
)
