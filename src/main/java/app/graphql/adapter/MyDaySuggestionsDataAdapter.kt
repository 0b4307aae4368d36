package app.graphql.adapter

import app.graphql.GetMyDaySuggestionsQuery.Data
import app.graphql.GetMyDaySuggestionsQuery.GetMyDaySuggestions
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter

/**
 * Reads and writes the single "getMyDaySuggestions" field. The nested object is handled by
 * SearchResultsAdapter2.
 */
object MyDaySuggestionsDataAdapter : Adapter<Data> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "getMyDaySuggestions"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var suggestions: GetMyDaySuggestions? = null


        while (true) {
            // Index 0 matches "getMyDaySuggestions". Any other result ends the loop, so a missing
            // key leaves suggestions null.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> suggestions =
                    Adapters.nullable(Adapters.obj(SearchResultsAdapter2)).fromJson(reader,
                            customScalarAdapters)
                else -> break
            }
        }
        return Data(
            suggestions = suggestions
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
        // Only the name and value are written here. The enclosing object must already be open.
        writer.name("getMyDaySuggestions")
        Adapters.nullable(Adapters.obj(SearchResultsAdapter2)).toJson(writer, customScalarAdapters,
                value.suggestions)
    }
}
