/*
 * Reads and writes Tasks2.TimeFrameType as an object with two optional strings, id and name.
 */
package app.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object IdNameAdapter: Adapter<Tasks2.TimeFrameType> {
    private val RESPONSE_NAMES = listOf("id", "name")
    /**
     * Expects an object already opened by obj(), as ChallengeDetailsAdapter supplies. Keys match
     * by name in any order, and a missing key leaves its property null. The loop stops once
     * selectName returns anything other than 0 or 1.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : Tasks2.TimeFrameType {
        var id: String? = null
        var name: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Tasks2.TimeFrameType(
            id = id,
            name = name
        )
    }
    /**
     * Writes both keys every time, id before name, with a null value written as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Tasks2.TimeFrameType) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
}
