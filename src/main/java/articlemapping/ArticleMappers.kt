package articlemapping

import app.article.Article
import app.goal.Goal
import app.graphql.GetActiveChallengeDetailQuery

/** An article a challenge recommends, as the about tab's article cards show it. */
fun GetActiveChallengeDetailQuery.Article.toArticle(): Article = Article(
    id.orEmpty(), name.orEmpty(), en_name.orEmpty(), time.orEmpty(), image.orEmpty(), premium == true,
    goals.orEmpty().filterNotNull().map { Goal(it.id, it.name.orEmpty(), it.en_name.orEmpty()) },
)
