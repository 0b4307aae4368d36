/*
 * Reads and writes the single-field result of ChangeStatusValsaRioMutation, turning a JSON object
 * with an "id" key into ChangeStatusValsaRioMutation.ProgressValsaRio and back.
 */
package app.graphql.adapter

import app.graphql.ChangeStatusValsaRioMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * This mutation result carries only an id, read as nullable. A missing or null "id" yields
 * ProgressValsaRio(null), not an error.
 */
object IdAdapter6 : Adapter<ChangeStatusValsaRioMutation.ProgressValsaRio> {
  private val RESPONSE_NAMES = listOf("id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ChangeStatusValsaRioMutation.ProgressValsaRio {
    var id: String? = null

    // The loop exits on the first selectName result that is not 0, so no other key is stored.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    return ChangeStatusValsaRioMutation.ProgressValsaRio(id)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ChangeStatusValsaRioMutation.ProgressValsaRio
  ) {
    // "id" is always written, as JSON null when value.id is null, so ProgressValsaRio(null)
    // becomes "id": null inside the caller's object.
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
