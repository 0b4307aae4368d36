package app.graphql.adapter

import app.graphql.GetProgramProgressShortListQuery
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.json.JsonReader
import app.json.JsonWriter

/**
 * Both fields are optional, and a missing key leaves null. A null isSeries is kept apart from
 * false.
 */
object SeriesFlagAdapter : Adapter<GetProgramProgressShortListQuery.ProgressProgramInfo> {
    private val RESPONSE_NAMES = listOf("id", "isSeries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProgramProgressShortListQuery.ProgressProgramInfo {
        var id: String? = null
        var isSeries: Boolean? = null

        while (true) {
            val tmpId = reader.selectName(RESPONSE_NAMES)
            when (tmpId) {
                0 ->
                    id = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 ->
                    isSeries = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetProgramProgressShortListQuery.ProgressProgramInfo(id, isSeries)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProgramProgressShortListQuery.ProgressProgramInfo) {
        // Both keys are always written, in RESPONSE_NAMES order.
        writer.name("id")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("isSeries")
        Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isSeries)
    }
}
