package article

import app.article.Article2
import app.goal.Goal
import app.graphql.GetMyDaySuggestionsQuery

/** The articles My Day suggests; entries without an id are left out. */
fun List<GetMyDaySuggestionsQuery.Article?>.toArticleList(): List<Article2> = mapNotNull { article ->
    val id = article?.id ?: return@mapNotNull null
    Article2(
        id = id,
        name = article.name.orEmpty(),
        nameEn = article.en_name.orEmpty(),
        time = article.time.orEmpty(),
        thumbnail = article.image.orEmpty(),
        isPremium = article.premium == true,
        goals = article.goals.orEmpty().filterNotNull().map { Goal(it.id, it.name.orEmpty(), it.en_name.orEmpty()) },
    )
}
