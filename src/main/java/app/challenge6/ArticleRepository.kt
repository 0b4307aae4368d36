package app.challenge6

import androidx.paging.PagingData
import app.article.Article2
import app.article.ArticleDetail
import app.challenge4.GoalContent
import app.goal.Goal
import kotlinx.coroutines.flow.Flow

/** The implementation names the article detail Article. */
typealias Article = ArticleDetail

/** The suggested articles, as fetchPrograms gives them. */
typealias SuggestedPrograms = List<Article2>

/** The implementation names its interface ChallengeRepository. */
typealias ChallengeRepository = ArticleRepository

/** A goal filter of the article list, by goal id. */
typealias ValsaRioItem = String

/**
 * Articles from the backend: the detail, the read flag, the read and suggested lists, the
 * articles by goal and the paged article list. The screens call the members below the
 * implementation's under their own names (the implementation forwards them).
 */
interface ArticleRepository {

    suspend fun getChallenge(id: String?): Result<Article?>

    suspend fun fetchPrograms(): Result<SuggestedPrograms?>

    suspend fun getProgram(programId: String?): Result<Boolean>

    suspend fun fetchChallenges(): Result<List<Article2>>

    suspend fun fetchParticipants(miniChallenges: List<Goal>?, search: String?): Result<List<GoalContent<Article2>?>>

    suspend fun createChallengePager(query: String?, filters: List<ValsaRioItem>?): Flow<PagingData<Article2>>

    /** The article's detail. */
    suspend fun getArticle(id: String?): Result<ArticleDetail?>

    /** The articles the user has read. */
    suspend fun getArticle(): Result<List<Article2>>

    /** The articles suggested for the user's goals. */
    suspend fun fetchArticles(): Result<List<Article2>>

    /** Marks the article read. */
    suspend fun share(articleId: String): Result<Boolean>

    /** The articles by goal, filtered by the search text. */
    suspend fun getArticlesByGoal(goals: List<Goal>?, search: String?): Result<List<GoalContent<Article2>?>>

    /** The paged articles of the given goals, filtered by the search text. */
    suspend fun getArticles(search: String?, goalIds: List<String>?): Flow<PagingData<Article2>>
}
