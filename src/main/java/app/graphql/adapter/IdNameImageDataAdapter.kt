/*
 * Reads and writes the badge in the mark-article-read mutation result, which has three optional
 * strings: id, name and image. No field is required. A badge object with none of these keys
 * therefore still parses, into a Badge whose fields are all null.
 */
package app.graphql.adapter

import app.graphql.MarkArticleReadMutation.Badge
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdNameImageDataAdapter : Adapter<Badge> {
    private val RESPONSE_NAMES = listOf("id", "name", "image")

    @Suppress("DUPLICATE_LABEL_IN_WHEN")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Badge {
        var id: String? = null
        var name: String? = null
        var image: String? = null
        // The branch numbers match the positions in RESPONSE_NAMES. Reordering that list without
        // changing these branches would store values in the wrong variables.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Badge(
            id = id,
            name = name,
            image = image
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Badge) {
        // Each key is written even when its value is null.
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("image")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
    }

}
