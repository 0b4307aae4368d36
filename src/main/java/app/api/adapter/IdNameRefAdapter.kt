/*
 * Reads and writes Tasks2.TimelineType as an object with two optional strings, id and name.
 */
package app.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object IdNameRefAdapter: Adapter<Tasks2.TimelineType> {
    private val RESPONSE_NAMES = listOf("id", "name")
    /**
     * Runs inside an object that obj() has opened. Both keys are optional and may come in either
     * order. If a key repeats, the later value wins, and an empty object yields a TimelineType
     * with both properties null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : Tasks2.TimelineType {
        var id: String? = null
        var name: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Tasks2.TimelineType(
            id = id,
            name = name
        )
    }
    /**
     * Always emits id and then name, with nulls written explicitly. The caller's obj() wrapper
     * supplies the braces.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Tasks2.TimelineType) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
}
