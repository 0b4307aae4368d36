/*
 * Turns GraphQL article results into the app's ArticleDetail, Article2 and Goal models. Missing
 * strings become empty, missing flags become false, and null list entries are dropped before
 * mapping. The suggested list reuses the ArticleFragment mapping, so suggested articles and
 * fragment-based lists share one field layout.
 */
package app.challenge6

import app.api.adapter.ArticleFragment
import app.article.Article2
import app.article.ArticleDetail
import app.goal.Goal
import app.graphql.GetArticleContentsQuery
import app.graphql.GetArticleDetailQuery
import app.graphql.GetArticleListDiscoveryQuery
import app.graphql.GetArticleListQuery
import app.graphql.GetSuggestedArticlesQuery
import app.network.GenderConverter
import audio.AudioInfo
import com.norvolio.wannawell.domain.model.Video
import com.norvolio.wannawell.domain.model.article.ShareImage

// The article mappings the repository and its paging source call on GenderConverter.

internal fun GenderConverter.toArticle(article: GetArticleDetailQuery.GetArticle): ArticleDetail =
    ArticleDetail(
        id = article.id.orEmpty(),
        name = article.name.orEmpty(),
        nameEn = article.en_name.orEmpty(),
        description = article.description.orEmpty(),
        image = article.image.orEmpty(),
        isRead = article.isRead == true,
        goals = article.goals.orEmpty().filterNotNull().map { Goal(it.id, it.name.orEmpty(), it.en_name.orEmpty()) },
        videos = article.videos.orEmpty().filterNotNull().map { Video(it.url, it.title, it.description, it.thumbnail) },
        // The article's sound is one track, named after the article, under the article's id.
        audio = article.articleSound?.takeIf { it.isNotEmpty() }?.let {
            // A null or empty sound value gives no audio at all, not a track without media; the
            // artist is left blank.
            AudioInfo(id = article.id.orEmpty(), name = article.name.orEmpty(), iconUri = article.image.orEmpty(), mediaUri = it, artist = "")
        },
        shareImages = listOfNotNull(article.shareImgSquare?.let { ShareImage.Square(it) }, article.shareImgRect?.let { ShareImage.Rectangle(it) })
            .takeIf { it.isNotEmpty() },
        time = article.time.orEmpty(),
    )

/**
 * A null list gives an empty result; each remaining item goes through the fragment mapping below.
 */
internal fun GenderConverter.toSuggestedArticles(list: List<GetSuggestedArticlesQuery.GetSuggestedArticle?>?): SuggestedPrograms =
    list.orEmpty().filterNotNull().map { it.articleFragment.toArticle() }

/**
 * Null list entries are dropped, but each item's goals are mapped as they come. A null goals list
 * still gives no goals.
 */
internal fun GenderConverter.convert(list: List<GetArticleListDiscoveryQuery.GetArticleList?>?): List<Article2> =
    list.orEmpty().filterNotNull().map {
        // isPremium is true only for an explicit true, so a null premium counts as free.
        Article2(
            id = it.id.orEmpty(),
            name = it.name.orEmpty(),
            nameEn = it.en_name.orEmpty(),
            time = it.time.orEmpty(),
            thumbnail = it.image.orEmpty(),
            isPremium = it.premium == true,
            goals = it.goals.orEmpty().map { g -> Goal(g.id, g.name.orEmpty(), g.en_name.orEmpty()) }
        )
    }

/**
 * Uses the same field layout as the discovery mapping, but takes the English name from enName.
 */
internal fun ArticleFragment.toArticle(): Article2 = Article2(
    id = id.orEmpty(),
    name = name.orEmpty(),
    nameEn = enName.orEmpty(),
    time = time.orEmpty(),
    thumbnail = image.orEmpty(),
    isPremium = premium == true,
    goals = goals.toFragmentGoalList()
)

/**
 * A null name or English name becomes an empty string; the id is used as is.
 */
internal fun GetArticleContentsQuery.Goal.toGoal(): Goal = Goal(id, name.orEmpty(), en_name.orEmpty())

/**
 * Unlike the fragment variant, the list and its entries must not be null here.
 */
internal fun List<GetArticleListQuery.Goal>.toGoalList(): List<Goal> = map { Goal(it.id, it.name.orEmpty(), it.en_name.orEmpty()) }

/**
 * Accepts a null list and null entries, so [goal, null] gives one Goal and null gives none.
 */
internal fun List<ArticleFragment.Goal?>?.toFragmentGoalList(): List<Goal> =
    orEmpty().filterNotNull().map { Goal(it.id, it.name.orEmpty(), it.enName.orEmpty()) }

/** The repository's result as the screens get it; a missing article stays a successful null. */
internal fun <T> toResponse(result: Result<T>): Result<T> = result
