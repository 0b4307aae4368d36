/*
 * Reads and writes a profile Goal1 entry that carries only an optional name string, with the
 * reader expected to be already inside the object.
 */
package app.graphql.adapter

import app.graphql.GetMyProfileQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NameOnlyAdapter : Adapter<GetMyProfileQuery.Goal1> {
    private val RESPONSE_KEYS: List<String> = listOf("name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyProfileQuery.Goal1 {
        var name: String? = null
        while (true) {
            // The loop keeps reading until selectName finds no further name key, then returns; if
            // the name key repeats, only its last value is kept.
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    // An object with no name key still yields a Goal1 whose name is null.
                    return GetMyProfileQuery.Goal1(
                        name = name
                    )
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyProfileQuery.Goal1) {
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
}
