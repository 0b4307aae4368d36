package app.challenge6

import app.article.Article2
import app.challenge4.GoalContent
import app.extensions.isTrue
import app.extensions.toResponse
import app.goal.Goal
import app.graphql.GetArticleContentsQuery
import app.graphql.GetArticleDetailQuery
import app.graphql.GetArticleListQuery
import app.graphql.GetSuggestedArticlesQuery
import app.graphql.SetFavoriteArticleMutation
import app.mapping2.toFragmentGoalList
import app.mapping2.toGoal
import app.mapping2.toGoalList
import app.model.RecipeFilter
import app.network.GenderConverter
import app.network.GraphqlClient
import data.repository2.SafeWebRepository
import app.paging.m0_2
import app.paging.n0_2
import l2.b0_2

class ChallengeRepositoryImpl constructor(
    private val api: GraphqlClient
) : ChallengeRepository, SafeWebRepository(api) {

    override suspend fun getChallenge(id: String?): Result<Article?> {
        // A missing article gives a successful null result, not a failure.
        return toResponse(executeQuery(GetArticleDetailQuery(id)).map { data ->
            data.article2?.let {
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
        return executeMutation(SetFavoriteArticleMutation(programId)).map { data ->
            data.progressArticle.isTrue()
        }
    }

    override suspend fun fetchChallenges(): Result<List<Article2>> {
        return executeQuery(GetArticleListQuery())
            .map { data ->
                (data.getArticles?.filterNotNull()?.map {
                    Article2(
                        id = it.id ?: "",
                        name = it.name ?: "",
                        enName = it.enName ?: "",
                        description = it.time ?: "",
                        imageUrl = it.image ?: "",
                        isPremium = it.premium.isTrue(),
                        challenges = it.goals?.toGoalList() ?: listOf()
                    )
                } ?: listOf()).filterNotNull()
            }
    }

    override suspend fun fetchParticipants(
        miniChallenges: List<Goal>?,
        search: String?
    ): Result<List<GoalContent?>> {
        val filter = RecipeFilter(
            search = b0_2.b(search),
            goalIds = b0_2.b(miniChallenges?.map {
                it.id
            })
        )

        return executeQuery(GetArticleContentsQuery(filter)).map { data ->
            (data.getArticleContents?.map { content ->
                content?.goal?.toGoal()?.let { goal ->
                    GoalContent(goal, toChallengeModels(content))
                }
            } ?: listOf()).filterNotNull()
        }
    }

    override suspend fun createChallengePager(
        query: String?,
        filters: List<ValsaRioItem>?
    ) = m0_2(
        config = n0_2(
            pageSize = 30,
            enablePlaceholders = false
        ),
        pagingSourceFactory = {
            ServicePagingSource(api, query, filters)
        }
    ).a()

    private fun toChallengeModels(content: GetArticleContentsQuery.GetArticleContent?): List<Article2> {
        // Null content or a null article list gives an empty list. Missing text fields become
        // empty strings.
        return content?.articles?.filterNotNull()?.map { article ->
            article.articleFragment.let {
                Article2(
                    id = it.id ?: "",
                    enName = it.enName ?: "",
                    name = it.name ?: "",
                    description = it.time ?: "",
                    imageUrl = it.image ?: "",
                    isPremium = it.premium.isTrue(),
                    challenges = it.goals.toFragmentGoalList()
                )
            }
        } ?: listOf()
    }
}
