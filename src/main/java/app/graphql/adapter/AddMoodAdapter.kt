/*
 * Converts the add-mood mutation's response data between JSON and AddMoodMutation.Data, which
 * holds one nullable Boolean under the "addMood" key. toJson hands off to writeValue. fromJson
 * reads names from the reader and keeps only "addMood".
 */
package app.graphql.adapter

import app.graphql.AddMoodMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AddMoodAdapter: Adapter<AddMoodMutation.Data> {
    private val responseNames = listOf(
        "addMood"
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AddMoodMutation.Data,
    ) = writeValue(writer, customScalarAdapters, value)

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddMoodMutation.Data {
        // This stays null when the key never appears or holds JSON null, so a missing field and an
        // explicit null produce the same Data.
        var addMood: Boolean? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> addMood = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return AddMoodMutation.Data(addMood = addMood)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddMoodMutation.Data) {
        writer.name("addMood")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.addMood)

    }
}
