/*
 * Converts the data root of UpdateUserAppUsageMutation, a single nullable Boolean under
 * updateUserAppUsage, between JSON and UpdateUserAppUsageMutation.Data.
 */
package app.graphql.adapter

import app.graphql.UpdateUserAppUsageMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UpdateUserAppUsageAdapter : Adapter<UpdateUserAppUsageMutation.Data> {
    private val RESPONSE_NAMES = listOf("updateUserAppUsage")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): UpdateUserAppUsageMutation.Data {
        // The value read from updateUserAppUsage is held in a local named success and passed
        // positionally to Data, where toJson reads it back as the property updateUserAppUsage.
        var success: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> success = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing key and a JSON null both produce Data(null), since no non-null assertion is
        // applied.
        return UpdateUserAppUsageMutation.Data(success)
    }
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UpdateUserAppUsageMutation.Data
    ) {
        writer.name("updateUserAppUsage")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.updateUserAppUsage)
    }
}
