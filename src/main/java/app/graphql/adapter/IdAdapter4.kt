/*
 * Maps the SetSuggestedTasks result of SetSuggestedTasksMutation, which carries only an id, to and
 * from JSON. fromJson keeps reading while selectName finds "id", and the result's id is null if
 * that key never arrived. toJson always writes the "id" key, as JSON null when the value is null.
 */
package app.graphql.adapter

import app.graphql.SetSuggestedTasksMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdAdapter4 : Adapter<SetSuggestedTasksMutation.SetSuggestedTasks> {
  private val RESPONSE_NAMES = listOf("id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SetSuggestedTasksMutation.SetSuggestedTasks {
    var id: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return SetSuggestedTasksMutation.SetSuggestedTasks(id = id)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SetSuggestedTasksMutation.SetSuggestedTasks,
  ) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
