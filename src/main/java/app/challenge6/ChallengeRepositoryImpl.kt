/*
 * Fetches article details, suggested articles, article lists grouped by goal and paged article
 * lists from the GraphQL backend, and maps the generated query types into app models such as
 * Article2 and GoalContent. Every request goes through executeQuery or executeMutation from
 * SafeWebRepository, and the mapping runs inside the returned Result. The last region only
 * forwards the names the screens call to the methods above it.
 */
package app.challenge6

import app.article.Article2
import app.challenge4.GoalContent
import app.extensions.isTrue
import app.goal.Goal
import app.graphql.GetArticleContentsQuery
import app.graphql.GetArticleDetailQuery
import app.graphql.GetArticleListQuery
import app.graphql.GetSuggestedArticlesQuery
import app.graphql.SetFavoriteArticleMutation
import app.model.RecipeFilter
import app.network.GenderConverter
import app.network.GraphqlClient
import data.repository2.SafeWebRepository
import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.apollographql.apollo3.api.Optional

class ChallengeRepositoryImpl constructor(
    private val api: GraphqlClient
) : ChallengeRepository, SafeWebRepository(api) {

    override suspend fun getChallenge(id: String?): Result<Article?> {
        // A null id is sent as an empty string. This is the only method that passes its mapped
        // result through toResponse.
        return toResponse(executeQuery(GetArticleDetailQuery(id.orEmpty())).map { data ->
            data.getArticle?.let {
                GenderConverter.toArticle(it)
            }
        })
    }

    override suspend fun fetchPrograms(): Result<SuggestedPrograms?> {
        return executeQuery(GetSuggestedArticlesQuery()).map { data ->
            GenderConverter.toSuggestedArticles(data.getSuggestedArticles)
        }
    }

    override suspend fun getProgram(programId: String?): Result<Boolean> {
        // Sends the favorite mutation for the id (null becomes empty) and reports
        // progressArticle.isTrue() as the result.
        return executeMutation(SetFavoriteArticleMutation(programId.orEmpty())).map { data ->
            data.progressArticle.isTrue()
        }
    }

    override suspend fun fetchChallenges(): Result<List<Article2>> {
        return executeQuery(GetArticleListQuery())
            .map { data ->
                (data.getArticleList?.filterNotNull()?.map {
                    Article2(
                        id = it.id ?: "",
                        name = it.name ?: "",
                        nameEn = it.en_name ?: "",
                        time = it.time ?: "",
                        thumbnail = it.image ?: "",
                        isPremium = it.premium.isTrue(),
                        goals = it.goals?.toGoalList() ?: listOf()
                    )
                } ?: listOf()).filterNotNull()
            }
    }

    override suspend fun fetchParticipants(
        miniChallenges: List<Goal>?,
        search: String?
    ): Result<List<GoalContent<Article2>?>> {
        // Optional.presentIfNotNull makes a null search or null goal list absent, so that filter
        // field is left out of the query instead of being sent as null. Goals are filtered by
        // their ids only.
        val filter = RecipeFilter(
            query = Optional.presentIfNotNull(search),
            goalIds = Optional.presentIfNotNull(miniChallenges?.map {
                it.id
            })
        )

        // A group is dropped when its content or goal is null or its goal does not convert. Each
        // kept group pairs the converted goal with its articles from toChallengeModels.
        return executeQuery(GetArticleContentsQuery(filter)).map { data ->
            (data.getArticleContents?.map { content ->
                content?.goal?.toGoal()?.let { goal ->
                    GoalContent(goal, toChallengeModels(content))
                }
            } ?: listOf()).filterNotNull()
        }
    }

    /**
     * Pages hold 30 items with placeholders off. The factory builds a new ServicePagingSource each
     * time the pager asks for one, because a paging source cannot be reused after it is
     * invalidated.
     */
    override suspend fun createChallengePager(
        query: String?,
        filters: List<ValsaRioItem>?
    ) = Pager(
        config = PagingConfig(
            pageSize = 30,
            enablePlaceholders = false
        ),
        pagingSourceFactory = {
            ServicePagingSource(api, query, filters)
        }
    ).flow

    /**
     * Uses the same empty-string defaults as fetchChallenges but reads the article fragment. A
     * null content or article list gives an empty list.
     */
    private fun toChallengeModels(content: GetArticleContentsQuery.GetArticleContent?): List<Article2> {
        return content?.articles?.filterNotNull()?.map { article ->
            article.articleFragment.let {
                Article2(
                    id = it.id ?: "",
                    nameEn = it.enName ?: "",
                    name = it.name ?: "",
                    time = it.time ?: "",
                    thumbnail = it.image ?: "",
                    isPremium = it.premium.isTrue(),
                    goals = it.goals.toFragmentGoalList()
                )
            }
        } ?: listOf()
    }

    // region The repository's members under the names the screens call

    override suspend fun getArticle(id: String?) = getChallenge(id)

    override suspend fun getArticle() = fetchChallenges()

    override suspend fun fetchArticles() = fetchPrograms().map { it.orEmpty() }

    /**
     * Forwards to getProgram, which sends the favorite mutation.
     */
    override suspend fun share(articleId: String) = getProgram(articleId)

    override suspend fun getArticlesByGoal(goals: List<Goal>?, search: String?) = fetchParticipants(goals, search)

    override suspend fun getArticles(search: String?, goalIds: List<String>?) = createChallengePager(search, goalIds)

    // endregion
}
