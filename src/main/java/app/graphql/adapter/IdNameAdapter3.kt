/*
 * Converts a GetProgramProgressQuery task group, holding an optional id and name, between JSON and
 * TaskGroup; both fields use the nullable string adapter, so neither is required.
 */
package app.graphql.adapter

import app.graphql.GetProgramProgressQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter for task group with id/name
 */
object IdNameAdapter3 : Adapter<GetProgramProgressQuery.TaskGroup> {
    private val RESPONSE_KEYS = listOf("id", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProgramProgressQuery.TaskGroup {
        var id: String? = null
        var name: String? = null
        loop@ while (true) {
            // Index 0 is id and 1 is name, following RESPONSE_KEYS; any other key is skipped
            // inside selectName, and -1 at the end of the object stops the loop.
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return GetProgramProgressQuery.TaskGroup(id = id, name = name)
    }

    /**
     * Always writes both keys, emitting JSON null for absent values.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProgramProgressQuery.TaskGroup) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
}
