/*
 * Converts the like item of the community comment mutation, imported as LikeItem, which carries
 * only an id. fromJson requires that id, and writeValue writes it back under the same key.
 */
package app.graphql.adapter

import app.graphql.CreateCommunityCommentMutation.Like as LikeItem
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdAdapter7 : Adapter<LikeItem> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            LikeItem {
        var id: String? = null

        // With one listed name, the loop stores only id. If id appears twice, the later value
        // wins, because each pass reassigns it.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // If id is absent, !! raises a NullPointerException instead of building a LikeItem.
        return LikeItem(
            id = id!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LikeItem
    ) {
        writeValue(writer,
            customScalarAdapters, value)
    }

    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LikeItem
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
