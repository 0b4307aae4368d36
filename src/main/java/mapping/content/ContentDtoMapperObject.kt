package mapping.content

import app.article.Article2
import app.challenge4.Challenge
import app.challenge4.ValsaRio
import app.recipe.Recipe

/** The mappers of ContentDtoMapper.kt, for callers that name them as ContentDtoMapper.x(item). */
object ContentDtoMapper {
    fun toDetailModel(challenge: Challenge) = challenge.toDetailModel()

    /** Mini challenges come as ValsaRio; any other challenge maps as a detail item. */
    fun toSummaryModel(challenge: Challenge) =
        if (challenge is ValsaRio) challenge.toSummaryModel() else challenge.toDetailModel()

    fun toArticleModel(article: Article2) = article.toArticleModel()

    fun toFeedModel(recipe: Recipe) = recipe.toFeedModel()
}
