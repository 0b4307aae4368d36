/*
 * Maps a community board object, whose id, name, en_name and image are all optional strings, to
 * GetSerialProgramDetailQuery.CommunityBoard and back.
 */
package app.graphql.adapter

import app.graphql.GetSerialProgramDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdNameEnNameImageAdapter : Adapter<GetSerialProgramDetailQuery.CommunityBoard> {
    /**
     * The JSON key is the snake_case en_name. fromJson keeps it in the local enName and passes it
     * positionally, while toJson reads the property value.en_name and writes it under the same
     * key.
     */
    private val RESPONSE_NAMES = listOf("id", "name", "en_name", "image")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetSerialProgramDetailQuery.CommunityBoard {
        var id: String? = null
        var name: String? = null
        var enName: String? = null
        var image: String? = null
        // Because every field is optional, an object with none of these keys still yields a
        // CommunityBoard whose four fields are null, and a duplicated key keeps its last value.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetSerialProgramDetailQuery.CommunityBoard(id, name, enName, image)
    }
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetSerialProgramDetailQuery.CommunityBoard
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
