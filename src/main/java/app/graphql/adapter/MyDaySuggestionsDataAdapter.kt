/*
 * Top-level Data adapter for the my-day suggestions query. The response data holds one field,
 * getMyDaySuggestions, whose object content is handed to SearchResultsAdapter2. A missing or null
 * field yields a Data with null suggestions.
 */
package app.graphql.adapter

import app.graphql.GetMyDaySuggestionsQuery.Data
import app.graphql.GetMyDaySuggestionsQuery.GetMyDaySuggestions
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object MyDaySuggestionsDataAdapter : Adapter<Data> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "getMyDaySuggestions"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var suggestions: GetMyDaySuggestions? = null


        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() reads the object braces so SearchResultsAdapter2 sees only the inner
                // fields, and nullable() accepts a JSON null.
                0 -> suggestions =
                    SearchResultsAdapter2.obj().nullable().fromJson(reader,
                            customScalarAdapters)
                else -> break
            }
        }
        return Data(
            getMyDaySuggestions = suggestions
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Data
    ) {
        writeValue(writer,
            customScalarAdapters, value)
    }

    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Data
    ) {
        // Writes the same adapter chain back under the getMyDaySuggestions key inside an object
        // the caller has opened.
        writer.name("getMyDaySuggestions")
        SearchResultsAdapter2.obj().nullable().toJson(writer, customScalarAdapters,
                value.getMyDaySuggestions)
    }
}
