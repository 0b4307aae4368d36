/*
 * Converts a Goal2 object of GetMyDaySuggestionsQuery, holding id, name and en_name, between JSON
 * and the model. fromJson collects the three fields in any order and builds Goal2 once no further
 * known field is found. toJson writes them back in the same order.
 */
package app.graphql.adapter

import app.graphql.GetMyDaySuggestionsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter for converting JSON to/from Goal2
 */
object LocalizedNameAdapter4 : Adapter<GetMyDaySuggestionsQuery.Goal2> {
    /**
     * List order fixes the case numbers: id is 0, name is 1 and en_name is 2.
     */
    private val RESPONSE_NAMES = listOf("id", "name", "en_name")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetMyDaySuggestionsQuery.Goal2 {
        var id: String? = null
        var name: String? = null
        var enName: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    // If the object had no id key, id is still null and id!! throws
                    // NullPointerException. name and en_name may stay null.
                    return GetMyDaySuggestionsQuery.Goal2(
                        id = id!!,
                        name = name,
                        en_name = enName
                    )
                }
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetMyDaySuggestionsQuery.Goal2
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("en_name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)
    }
}
