package apiclient

import app.community.BoardPost
import app.community.Comment
import app.community.Community
import app.community.PostDetail
import app.community.TypedCommunity
import app.network.GraphqlClient

/**
 * The community calls of ApiClient, under the names its callers use. Kotlin suspend functions,
 * so Kotlin callers call them directly.
 */
interface AccountApi {
    /** Unlikes a comment. */
    suspend fun unlikeComment(commentId: String): Result<Unit>

    /** Likes a post. */
    suspend fun likePost(postId: String): Result<Unit>

    /** The boards the user joined that are not corporate. */
    suspend fun getJoinedBoards(fetchPolicy: GraphqlClient.FetchPolicy): Result<List<Community>>

    /** Creates a post on a board (private: a question to a coach). */
    suspend fun createPost(boardId: String, content: String, isPrivate: Boolean): Result<Unit>

    /** Unlikes a post. */
    suspend fun unlikePost(postId: String): Result<Unit>

    /** The posts of a board. */
    suspend fun getBoardPosts(boardId: String): Result<List<BoardPost>>

    /** Reports a post. */
    suspend fun reportPost(postId: String): Result<Unit>

    /** A post with its comments. */
    suspend fun getPostDetail(postId: String): Result<PostDetail>

    /** Comments on a post. */
    suspend fun postComment(postId: String, comment: String): Result<Comment>

    /** Likes a comment. */
    suspend fun likeComment(commentId: String): Result<Unit>

    /** Replies to a comment. */
    suspend fun replyToComment(commentId: String, comment: String): Result<Comment>

    /** Reports a comment. */
    suspend fun reportComment(commentId: String): Result<Unit>

    /** All boards, by category. */
    suspend fun getAllBoards(): Result<List<TypedCommunity>>
}
