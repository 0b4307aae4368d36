package app.mapping.article

import app.api.adapter.Tasks2
import app.article.Article2
import app.goal.Goal

/** Builds the article card a task links to, as the task mappers call it. */
object ChallengeIds {
    fun toArticle(task: Tasks2): Article2? = task.article?.let {
        Article2(
            id = it.id ?: "",
            name = it.name ?: "",
            nameEn = it.en_name ?: "",
            time = it.time ?: "",
            thumbnail = it.image ?: "",
            isPremium = it.premium == true,
            goals = it.goals.orEmpty().map { g -> Goal(g.id, g.name ?: "", g.en_name ?: "") }
        )
    }
}
