/*
 * Converts a program benefit between JSON and GetProgramDetailQuery.Benefit, where id is required
 * and name, description and image may be null. Reading collects the keys into locals in any order.
 * Writing emits all four keys in a fixed order and writes null for optional fields that have no
 * value.
 */
package app.graphql.adapter

import app.graphql.GetProgramDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdNameDescriptionImageAdapter : Adapter<GetProgramDetailQuery.Benefit> {
    private val RESPONSE_NAMES = listOf("id", "name", "description", "image")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetProgramDetailQuery.Benefit {
        var id: String? = null
        var name: String? = null
        var description: String? = null
        var image: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // StringAdapter is the non-null variant, so id is expected to hold a string value,
                // unlike the other three fields.
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If id never appears, the !! throws NullPointerException. The optional fields simply stay
        // null, so {"id":"b1"} yields Benefit("b1", null, null, null).
        return GetProgramDetailQuery.Benefit(id!!, name, description, image)
    }
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetProgramDetailQuery.Benefit
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        writer.name("image")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
    }
}
