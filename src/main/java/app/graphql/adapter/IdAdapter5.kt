/*
 * Maps the ProgressProgram result, which holds only a nullable id, to and from JSON. fromJson
 * loops over the object's keys and captures id. toJson delegates to writeFields, which always
 * writes the id key and emits JSON null when the value is null.
 */
package app.graphql.adapter

import app.graphql.ProgramProgressMutation.ProgressProgram
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdAdapter5 : Adapter<ProgressProgram> {
    private val RESPONSE_NAMES = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgressProgram {
        var id: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Unlike in CategoryAdapter7, id is optional here, so a missing key yields
        // ProgressProgram(id = null) rather than an exception.
        return ProgressProgram(
            id = id
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ProgressProgram
    ) {
        writeFields(writer, customScalarAdapters, value)
    }
    fun writeFields(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ProgressProgram
    ) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
