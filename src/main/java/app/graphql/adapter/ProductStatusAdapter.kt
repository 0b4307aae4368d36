/*
 * Converts ProgressValsaRioMutation.ProgressValsaRio to and from a JSON object with two nullable
 * strings, "id" and "status". fromJson accepts the keys in any order, since each selectName result
 * picks the branch for that key, and it stops at the first result outside 0 and 1. toJson writes
 * id first, then status.
 */
package app.graphql.adapter

import app.graphql.ProgressValsaRioMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object ProductStatusAdapter: Adapter<ProgressValsaRioMutation.ProgressValsaRio> {
  private val STATUS_KEYS = listOf("id", "status")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ProgressValsaRioMutation.ProgressValsaRio {
    var id: String? = null
    var status: String? = null
    while (true) {
      when (reader.selectName(STATUS_KEYS)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // A response carrying only "status" yields id = null together with the given status.
        1 -> status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ProgressValsaRioMutation.ProgressValsaRio(
      id = id,
      status = status
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgressValsaRioMutation.ProgressValsaRio) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("status")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)
  }
}
