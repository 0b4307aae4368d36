/*
 * Maps a community post with id, board and isPrivate between JSON and
 * GetNotificationsQuery.CommunityPost. fromJson matches keys by their index in RESPONSE_NAMES,
 * collects the values into locals, then builds the post. toJson writes the same three keys in list
 * order. The nested board object is handed to CommunityInfoAdapter through obj().nullable(), so
 * this adapter never reads board fields itself.
 */
package app.graphql.adapter

import app.graphql.GetNotificationsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object BoardAdapter : Adapter<GetNotificationsQuery.CommunityPost> {
    /**
     * Indices 0, 1 and 2 of this list drive the when branches below. Reordering the list without
     * the branches would put values into the wrong fields.
     */
    private val RESPONSE_NAMES = listOf("id", "board", "isPrivate")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetNotificationsQuery.CommunityPost {
        var id: String? = null
        var board: GetNotificationsQuery.Board? = null
        // Unlike id and board, isPrivate is asserted non-null when the post is built. A response
        // without this key throws NullPointerException.
        var isPrivate: Boolean? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // obj() wraps CommunityInfoAdapter for a nested JSON object, and nullable()
                // accepts a JSON null board, leaving board null.
                1 -> board = CommunityInfoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                2 -> isPrivate = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // For input {"id":"p1","isPrivate":false}, the result has id p1, board null and isPrivate
        // false. If isPrivate is dropped, the !! below throws.
        return GetNotificationsQuery.CommunityPost(
            id = id,
            board = board,
            isPrivate = isPrivate!!,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetNotificationsQuery.CommunityPost,
    ) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("board")
        CommunityInfoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.board)

        writer.name("isPrivate")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isPrivate)
    }
}
