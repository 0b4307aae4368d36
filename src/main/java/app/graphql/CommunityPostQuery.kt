/*
 * Describes one GraphQL query that fetches a single community post by id, along with the caller's
 * like and report flags and the comment and like counts. Apollo calls serializeVariables to write
 * the id variable, sends the text from queryText, and decodes the response with the adapter into
 * the nested data classes below. Those classes mirror the query's selection set level by level, so
 * the query text, the classes and the adapters must change together.
 */
package app.graphql

import app.graphql.adapter.CommunityPostAdapter
import app.graphql.adapter.CommunityPostQueryAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Sent as the $id variable, which the query declares as a non-null String.
 */
data class CommunityPostQuery(
    val id: String
) : Query<CommunityPostQuery.Data> {

    /**
     * Delegates to the generated variables adapter, handing it this instance so it can read id.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        CommunityPostQueryAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the field-by-field adapter so it reads a whole JSON object into Data.
     */
    override fun adapter(): Adapter<Data> = CommunityPostAdapter.obj()

    /**
     * A constant, so it is the same for every instance whatever id holds.
     */
    override fun id(): String = "1da4a79027f1b8c87c9cb35a80de93a9c8e7a2b0ff79cead61a398e8b020873a"

    override fun document(): String = queryText()

    /**
     * Starts response parsing at a field named data of type Query.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()
    override fun name(): String = "CommunityPost"

    companion object {
        /**
         * The dollar signs are escaped so Kotlin writes $id literally instead of interpolating a
         * variable.
         */
        fun queryText(): String = "query CommunityPost(\$id: String!) { getCommunityPost(postId: \$id) { isLiked isReported commentCount likesCount post { id content image published video videoThumbnail likes { id } board { id en_name image } owner { id firstName lastName email profilePhoto type } comments { id comment isReported createdAt isLiked likes { id } owner { id firstName lastName email profilePhoto type } replies { id comment createdAt isLiked likes { id } owner { id firstName lastName email profilePhoto type } } } createdAt } } }"
    }

    data class Data(
        val getCommunityPost: GetCommunityPost?
    ) : Query.Data

    data class GetCommunityPost(
        val isLiked: Boolean?,
        val isReported: Boolean?,
        val commentCount: Int?,
        val likesCount: Int?,
        val post: Post?
    )

    data class Post(
        val id: String?,
        val content: String?,
        val image: String?,
        val published: Boolean?,
        val video: String?,
        val videoThumbnail: String?,
        val likes: List<Like2>?,
        val board: Board?,
        val owner: Owner?,
        val comments: List<Comment>?,
        val createdAt: String?
    )

    /**
     * Like2, Like1 and Like share one shape but each belongs to a different nesting level.
     */
    data class Like2(
        val id: String
    )

    data class Board(
        val id: String?,
        val en_name: String?,
        val image: String?
    )

    /**
     * Only id and email are non-nullable here, and Owner1 and Owner2 repeat this shape.
     */
    data class Owner(
        val id: String,
        val firstName: String?,
        val lastName: String?,
        val email: String,
        val profilePhoto: String?,
        val type: String?
    )

    /**
     * Replies select no replies of their own, so the thread stops two levels deep.
     */
    data class Comment(
        val id: String?,
        val comment: String?,
        val isReported: Boolean?,
        val createdAt: String?,
        val isLiked: Boolean?,
        val likes: List<Like1>?,
        val owner: Owner1?,
        val replies: List<Reply>?
    )

    data class Like1(
        val id: String
    )

    data class Owner1(
        val id: String,
        val firstName: String?,
        val lastName: String?,
        val email: String,
        val profilePhoto: String?,
        val type: String?
    )

    data class Reply(
        val id: String?,
        val comment: String?,
        val createdAt: String?,
        val isLiked: Boolean?,
        val likes: List<Like>?,
        val owner: Owner2?
    )

    data class Like(
        val id: String
    )

    data class Owner2(
        val id: String,
        val firstName: String?,
        val lastName: String?,
        val email: String,
        val profilePhoto: String?,
        val type: String?
    )
}
