/*
 * Converts one like entry of CommunityPostQuery, which holds only a required id, between JSON and
 * CommunityPostQuery.Like.
 */
package app.graphql.adapter

import app.graphql.CommunityPostQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdOnlyAdapter3 : Adapter<CommunityPostQuery.Like> {
    private val RESPONSE_NAMES = listOf("id")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): CommunityPostQuery.Like {
        var id: String? = null
        while (true) {
            // Only index 0 exists, so any other selectName result ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->
                    id = StringAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // A like without id makes the !! throw NullPointerException instead of building a Like.
        return CommunityPostQuery.Like(
            id = id!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CommunityPostQuery.Like
    ) {
        // Writes the single id key into the object the caller has opened.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
