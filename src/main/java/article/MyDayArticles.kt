package article

import app.article.Article2
import app.graphql.GetMyDaySuggestionsQuery
import app.mapping2.toMyDaySuggestionGoals1

/** The articles My Day suggests, as their cards; null entries are dropped and missing text is empty. */
fun List<GetMyDaySuggestionsQuery.Article?>.toArticleList(): List<Article2> = filterNotNull().map {
    Article2(
        id = it.id.orEmpty(),
        name = it.name.orEmpty(),
        nameEn = it.en_name.orEmpty(),
        time = it.time.orEmpty(),
        thumbnail = it.image.orEmpty(),
        isPremium = it.premium == true,
        goals = it.goals.orEmpty().toMyDaySuggestionGoals1(),
    )
}
