/*
 * Converts the data block of SetSuggestedTasksMutation between JSON and
 * SetSuggestedTasksMutation.Data. Its one field, setSuggestedTasks, is an object parsed by
 * IdAdapter4 through obj() and nullable().
 */
package app.graphql.adapter

import app.graphql.SetSuggestedTasksMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SetSuggestedTasksAdapter : Adapter<SetSuggestedTasksMutation.Data> {
    private val RESPONSE_NAMES =
        listOf("setSuggestedTasks")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): SetSuggestedTasksMutation.Data {
        // Holds the parsed setSuggestedTasks value; it stays null when the key is absent or JSON
        // null.
        var personalMinichallenges: SetSuggestedTasksMutation.SetSuggestedTasks? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() wraps IdAdapter4 for the nested JSON object, and nullable() turns a JSON
                // null into a null result.
                0 -> personalMinichallenges = IdAdapter4.obj().nullable()
                    .fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        return SetSuggestedTasksMutation.Data(personalMinichallenges)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SetSuggestedTasksMutation.Data
    ) {
        // Writes the key into the open data object; a null value is written as JSON null.
        writer.name("setSuggestedTasks")
        IdAdapter4.obj().nullable().toJson(writer, customScalarAdapters, value.setSuggestedTasks)
    }
}
