/*
 * Reads and writes the program info of a progress list entry. It holds an optional string id and
 * an optional isSeries flag, parsed with the nullable string and boolean adapters.
 */
package app.graphql.adapter

import app.graphql.GetProgramProgressShortListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SeriesFlagAdapter : Adapter<GetProgramProgressShortListQuery.ProgressProgramInfo> {
    private val RESPONSE_NAMES = listOf("id", "isSeries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProgramProgressShortListQuery.ProgressProgramInfo {
        var id: String? = null
        var isSeries: Boolean? = null

        while (true) {
            // Index 0 fills id and index 1 fills isSeries. Any other result ends the object, so
            // absent fields stay null rather than failing.
            val tmpId = reader.selectName(RESPONSE_NAMES)
            when (tmpId) {
                0 ->
                    id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 ->
                    isSeries = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Neither field is required, so {"isSeries":true} gives id = null and isSeries = true.
        // Arguments go by position, with id first.
        return GetProgramProgressShortListQuery.ProgressProgramInfo(id, isSeries)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProgramProgressShortListQuery.ProgressProgramInfo) {
        // Writes both keys even when null, in RESPONSE_NAMES order.
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("isSeries")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isSeries)
    }
}
