/*
 * Implements the community board calls over GraphQL. Each method builds one generated query or
 * mutation and runs it through the executeQuery, safeQuery or executeMutation helpers inherited
 * from SafeWebRepository. It then maps the data in the returned result with DtoMappers. Board list
 * mappings run on Dispatchers.Default once the request has finished. Most mutations drop their
 * payload and yield Unit, while comment creation and replies turn the returned data into domain
 * objects.
 */
package apiclient

import app.extensions.isTrue
import app.graphql.CommunityBoardListQuery
import app.graphql.CommunityBoardPostsQuery
import app.graphql.CommunityPostQuery
import app.graphql.CreateCommunityCommentMutation
import app.graphql.CreateCommunityPostMutation
import app.graphql.LikeCommunityCommentMutation
import app.graphql.LikeCommunityPostMutation
import app.graphql.ReplyCommunityCommentMutation
import app.graphql.ReportCommunityCommentMutation
import app.graphql.ReportCommunityPostMutation
import app.graphql.UnlikeCommunityCommentMutation
import app.graphql.UnlikeCommunityPostMutation
import app.mapping.DtoMappers
import app.network.GraphqlClient
import data.repository2.SafeWebRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject
import com.apollographql.apollo3.api.Optional

/**
 * AccountApi の実装。GraphQL のクエリ／ミューテーションを実行し、
 * 結果を [DtoMappers] でドメインモデルに変換して返す。
 */
class ApiClient @Inject constructor(
    wannaWellAPI: GraphqlClient
) : SafeWebRepository(wannaWellAPI), AccountApi {
// ── クエリ ─────────

override suspend fun getBoardPosts(boardId: String) =
    executeQuery(CommunityBoardPostsQuery(boardId)).map { data ->
        DtoMappers.mapPosts(data.getCommunityPosts)
    }

    /**
     * The post and its comments come from a single query and are mapped together by
     * mapPostAndComments.
     */
    override suspend fun getPostDetail(id: String) =
        executeQuery(CommunityPostQuery(id)).map { data ->
            DtoMappers.mapPostAndComments(data.getCommunityPost)
        }

    /**
     * マッピングは [Dispatchers.Default] 上で行う。
     */
    override suspend fun getAllBoards() =
        executeQuery(CommunityBoardListQuery()).let { result ->
            withContext(Dispatchers.Default) {
                // Only the mapping runs inside withContext, because executeQuery has already
                // completed on the caller's context before this block starts.
                result.map { data ->
                    DtoMappers.mapTypedCommunities(data.getCommunityBoards)
                }
            }
    }

    /**
     * 参加済みかつ企業向けでない掲示板だけを抽出し、
     * [Dispatchers.Default] 上でマッピングする。
     */
     override suspend fun getJoinedBoards(fetchPolicy: GraphqlClient.FetchPolicy) =
        safeQuery(CommunityBoardListQuery(), fetchPolicy).let { result ->
            withContext(Dispatchers.Default) {
                // Unlike getAllBoards, this uses safeQuery with a caller-chosen fetch policy. A
                // null board list becomes empty and null entries are removed. For example, an
                // entry with joined true and corporate false is kept, while one with corporate
                // true is dropped.
                result.map { data ->
                    val entries = (data.getCommunityBoards ?: emptyList())
                        .filterNotNull()
                        .filter { it.joined.isTrue() && !it.board?.corporate.isTrue() }
                    DtoMappers.mapCommunities(entries)
                }
            }
        }

    /**
     * The mutation's returned data is not used; the result is reduced to Unit.
     */
    override suspend fun reportPost(id: String) =
    executeMutation(ReportCommunityPostMutation(id)).map { }

    override suspend fun likePost(id: String) =
        executeMutation(LikeCommunityPostMutation(id)).map { }

    override suspend fun unlikePost(postId: String) =
        executeMutation(UnlikeCommunityPostMutation(postId)).map { }

    override suspend fun reportComment(id: String) =
        executeMutation(ReportCommunityCommentMutation(id)).map { }

    /**
     * Here and in replyToComment the mutation data is mapped through a DtoMappers function
     * reference, so callers get the created comment or reply instead of Unit.
     */
    override suspend fun postComment(postId: String, comment: String) =
        executeMutation(CreateCommunityCommentMutation(postId = postId, comment = comment))
            .map(DtoMappers::toDomainComment)

    override suspend fun createPost(
        boardId: String,
        content: String,
        isPrivate: Boolean,
    ) =
        executeMutation(
            CreateCommunityPostMutation(
                boardId = boardId,
                content = content,
                isPrivate = Optional.present(isPrivate),
            ),
        ).map { }

    override suspend fun replyToComment(commentId: String, comment: String) =
        executeMutation(ReplyCommunityCommentMutation(commentId = commentId, comment = comment))
            .map(DtoMappers::toDomainReply)

    override suspend fun unlikeComment(id: String) =
        executeMutation(UnlikeCommunityCommentMutation(id)).map { }

    override suspend fun likeComment(commentId: String) =
        executeMutation(LikeCommunityCommentMutation(commentId)).map { }

}
