/*
 * Converts GetValsaRioDetailQuery.ImprovementArea between JSON and Kotlin: a required "id" plus
 * optional "name" and "en_name". fromJson collects fields until selectName matches no more, then
 * constructs the value. writeValue writes the three keys in the same order. The adapter handles
 * only the fields and leaves the enclosing braces to its caller.
 */
package app.graphql.adapter

import app.graphql.GetValsaRioDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NamedItemAdapter : Adapter<GetValsaRioDetailQuery.ImprovementArea> {
    private val responseNames = listOf(
        "id",
        "name",
        "en_name"
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetValsaRioDetailQuery.ImprovementArea,
    ) = writeValue(writer, customScalarAdapters, value)

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetValsaRioDetailQuery.ImprovementArea {
        var id: String? = null
        var name: String? = null
        var enName: String? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                // id is read with the non-null StringAdapter, while name and en_name use the
                // nullable one.
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response without "id" ends in a NullPointerException at id!!. For example,
        // {"id":"7","en_name":"Sleep"} gives id "7", name null and en_name "Sleep".
        return GetValsaRioDetailQuery.ImprovementArea(
            id = id!!,
            name = name,
            en_name = enName,
        )
    }

    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetValsaRioDetailQuery.ImprovementArea,
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

        writer.name("en_name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)

    }
}
