/*
 * Handles the data of ProgressProgramValsaRioMutation. The single progressProgramValsaRio object
 * is read and written by IdAdapter, wrapped with obj() for the nested object braces and nullable()
 * for a null result, and the value is stored in ProgressProgramValsaRioMutation.Data.
 */
package app.graphql.adapter

import app.graphql.ProgressProgramValsaRioMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ProgressProgramValsaRioAdapter : Adapter<ProgressProgramValsaRioMutation.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("progressProgramValsaRio")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ProgressProgramValsaRioMutation.Data {
    // Starts as null, so the Data built below carries null when the key is absent from the
    // response.
    var progressProgramValsaRio: ProgressProgramValsaRioMutation.ProgressProgramValsaRio? = null
    // Only index 0 is handled; any other selectName result ends the loop and the object is built
    // from what was read.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // nullable() lets a JSON null result through as a null progressProgramValsaRio
        // without calling obj().
        0 -> progressProgramValsaRio = IdAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ProgressProgramValsaRioMutation.Data(
      progressProgramValsaRio = progressProgramValsaRio
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ProgressProgramValsaRioMutation.Data
  ) {
    // Writing uses the same obj().nullable() chain as reading, so a value that came from fromJson
    // is emitted in the same shape, with null written as JSON null.
    writer.name("progressProgramValsaRio")
    IdAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.progressProgramValsaRio)
  }
}
