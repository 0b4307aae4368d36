/*
 * Converts a CommunityBoard selection with four nullable string fields, id, name, en_name and
 * image, between JSON and its Kotlin type. fromJson fills one local per key and builds the result
 * once the key loop ends. toJson passes through writeFields, which writes the fields in the same
 * order as RESPONSE_NAMES.
 */
package app.graphql.adapter

import app.graphql.GetProgramDetailQuery.CommunityBoard
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ImageCategoryAdapter : Adapter<CommunityBoard> {
    /**
     * Each name's position in this list is the index selectName returns, so the when branches
     * below must keep the same order; for example, image maps to 3.
     */
    private val RESPONSE_NAMES = listOf("id", "name", "en_name", "image")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityBoard {
        var id: String? = null
        var name: String? = null
        var enName: String? = null
        var image: String? = null
        // A key that appears twice leaves the later value, since each branch overwrites its local.
        // Names outside this list have no index, so they never reach a branch.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return CommunityBoard(
            id = id,
            name = name,
            en_name = enName,
            image = image
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CommunityBoard
    ) {
        writeFields(writer, customScalarAdapters, value)
    }
    fun writeFields(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CommunityBoard
    ) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("en_name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)
        writer.name("image")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
    }
}
