/*
 * Reads and writes the corporation of the profile query, whose only field is an optional name
 * string.
 */
package app.graphql.adapter

import app.graphql.GetMyProfileQuery.Corporation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NameDataAdapter : Adapter<Corporation> {
    private val RESPONSE_NAMES = listOf("name")

    @Suppress("DUPLICATE_LABEL_IN_WHEN")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Corporation {
        var name: String? = null
        // An empty object, or one without "name", ends the loop at once and gives a Corporation
        // with a null name.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Corporation(
            name = name
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Corporation) {
        // The name key is written even for a null value, as JSON null.
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }

}
