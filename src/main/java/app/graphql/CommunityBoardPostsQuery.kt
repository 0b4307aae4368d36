/*
 * Describes a GraphQL query that fetches the community posts of one board. serializeVariables
 * writes the constructor's id as the $id variable, and adapter() parses the response into Data,
 * then GetCommunityPost, Post, Owner and Like. Apollo uses id(), document() and name() to identify
 * the operation. The query text in the companion filters getCommunityPosts by boardId. The nested
 * data classes follow the query's selection set: most fields are nullable, but Post.isPrivate,
 * Owner.id, Owner.email and Like.id are declared non-null.
 */
package app.graphql

import app.graphql.adapter.CommunityBoardPostsQueryAdapter
import app.graphql.adapter.CommunityPostsAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter

data class CommunityBoardPostsQuery(
    val id: String
) : Query<CommunityBoardPostsQuery.Data> {
    // Operation id
    override fun id(): String = "6e56a7a4176ef92a7573d9d6b6ba2c723b943f5c3a41a81d05e9a09bc20737be"

    // Operation document
    override fun document(): String = document

    /**
     * The root field is named "data" and typed as the schema's Query type, and the response fields
     * are read from under it.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()
    override fun name(): String = "CommunityBoardPosts"

    // Writes the operation variables
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        // The id property is written as $id, which the document declares as a required String.
        CommunityBoardPostsQueryAdapter.toJson(writer, customScalarAdapters, this)
    }

    // Response adapter
    override fun adapter(): Adapter<Data> = CommunityPostsAdapter.obj()

    companion object {
        // Escaping the $ keeps $id as GraphQL variable syntax instead of Kotlin string
        // interpolation.
        val document: String = "query CommunityBoardPosts(\$id: String!) { getCommunityPosts(filter: { boardId: \$id } ) { isLiked commentCount likesCount isReported post { likes { id } id image video videoThumbnail content createdAt owner { id firstName lastName email profilePhoto type } isPrivate } } }"
    }

    data class Data(
        val getCommunityPosts: List<GetCommunityPost>?
    ) : Query.Data

    data class GetCommunityPost(
        val isLiked: Boolean?,
        val commentCount: Int?,
        val likesCount: Int?,
        val isReported: Boolean?,
        val post: Post?
    )

    /**
     * isPrivate is the only non-nullable field of Post.
     */
    data class Post(
        val likes: List<Like>?,
        val id: String?,
        val image: String?,
        val video: String?,
        val videoThumbnail: String?,
        val content: String?,
        val createdAt: String?,
        val owner: Owner?,
        val isPrivate: Boolean
    )

    data class Owner(
        val id: String,
        val firstName: String?,
        val lastName: String?,
        val email: String,
        val profilePhoto: String?,
        val type: String?
    )

    data class Like(
        val id: String
    )
}
