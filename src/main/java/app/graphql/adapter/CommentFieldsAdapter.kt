package app.graphql.adapter

import app.graphql.CommunityPostQuery
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter

/**
 * All six fields are optional. An object with no known keys gives a Reply with every field null.
 */
object CommentFieldsAdapter : Adapter<CommunityPostQuery.Reply> {
    /**
     * The branch numbers in fromJson follow this order: 0 is id and 5 is owner. Adding a name
     * means renumbering the matching branch.
     */
    private val RESPONSE_NAMES = listOf("id", "comment", "createdAt", "isLiked", "likes", "owner")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): CommunityPostQuery.Reply {
        var id: String? = null
        var comment: String? = null
        var createdAt: String? = null
        var isLiked: Boolean? = null
        // likes holds only id objects, one per like. A null entry inside the list stays in place.
        var likes: List<CommunityPostQuery.OnlyId?>? = null
        var owner: CommunityPostQuery.Owner2? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> comment = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> createdAt = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> isLiked = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                // The list and each element are nullable separately. An empty list is kept as
                // empty, not null.
                4 -> likes = Adapters.nullable(
                    Adapters.list(
                        Adapters.nullable(
                            Adapters.obj(
                                IdOnlyAdapter2
                            )
                        )
                    )
                ).fromJson(reader, customScalarAdapters)
                // owner uses a nullable object wrapper, so an explicit JSON null gives null
                // instead of failing in UserProfileAdapter3.
                5 -> owner =
                    Adapters.nullable(Adapters.obj(UserProfileAdapter3)).fromJson(
                        reader,
                        customScalarAdapters
                    )
                else -> break
            }
        }
        return CommunityPostQuery.Reply(
            id,
            comment,
            createdAt,
            isLiked,
            likes,
            owner,
        )
    }
    /**
     * Fields are written in the same order as RESPONSE_NAMES. The writer does not open or close
     * the enclosing object.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CommunityPostQuery.Reply
    ) {
        writer.name("id")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("comment")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.comment)
        writer.name("createdAt")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdAt)
        writer.name("isLiked")
        Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isLiked)
        writer.name("likes")
        Adapters.nullable(
            Adapters.list(
                Adapters.nullable(
                    Adapters.obj(
                        IdOnlyAdapter2
                    )
                )
            )
        ).toJson(writer, customScalarAdapters, value.likes)
        writer.name("owner")
        Adapters.nullable(
            Adapters.obj(UserProfileAdapter3)
        ).toJson(writer, customScalarAdapters, value.owner)
    }
}
