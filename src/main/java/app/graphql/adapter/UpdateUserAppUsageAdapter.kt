package app.graphql.adapter

import app.graphql.UpdateUserAppUsageMutation
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter

/**
 * The JSON key updateUserAppUsage is kept in the property success.
 */
object UpdateUserAppUsageAdapter : Adapter<UpdateUserAppUsageMutation.Data> {
    private val RESPONSE_NAMES = listOf("updateUserAppUsage")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): UpdateUserAppUsageMutation.Data {
        var success: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A null or missing value stays null and is not treated as false. Callers must
                // handle three states.
                0 -> success = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return UpdateUserAppUsageMutation.Data(success)
    }
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UpdateUserAppUsageMutation.Data
    ) {
        writer.name("updateUserAppUsage")
        Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
}
