/*
 * Reads and writes one playlist category as id and name, both optional strings, so a category with
 * either field absent or null still parses.
 */
package app.graphql.adapter

import app.graphql.GetPlaylistCategoriesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdNameAdapter4 : Adapter<GetPlaylistCategoriesQuery.GetPlayListCategory> {
    private val RESPONSE_NAMES = listOf("id", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlaylistCategoriesQuery.GetPlayListCategory {
        var id: String? = null
        var name: String? = null

        // Loops over the object's fields: a matched index fills the variable at that position, and
        // any other result stops the loop, leaving unmatched fields null.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // No checks are made here; both values pass through as read, so {"name":"Rock"} gives id =
        // null and name = "Rock".
        return GetPlaylistCategoriesQuery.GetPlayListCategory(
            id = id,
            name = name
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlaylistCategoriesQuery.GetPlayListCategory) {
        // Both keys are always written, with null values written as JSON null.
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
}
