/*
 * Converts the ProgramSchedule part of GetMyDaySuggestionsQuery between JSON and its one nested
 * field, delegating that field to SingleIdAdapter in both directions.
 */
package app.graphql.adapter

import app.graphql.GetMyDaySuggestionsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * This object holds no mutable state, because RESPONSE_NAMES is fixed, so the one instance can
 * serve every call.
 */
internal object ValsaRioAdapter : Adapter<GetMyDaySuggestionsQuery.ProgramSchedule> {
  private val RESPONSE_NAMES = listOf("valsaRio")

  /**
   * A missing "valsaRio" leaves null, since no field here is forced with !!.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyDaySuggestionsQuery.ProgramSchedule {
    var valsaRio: GetMyDaySuggestionsQuery.ValsaRio? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj().nullable() reads a nested object with SingleIdAdapter or accepts a JSON null. If
        // the key is repeated, the last value wins.
        0 -> valsaRio = SingleIdAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetMyDaySuggestionsQuery.ProgramSchedule(
        valsaRio = valsaRio
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetMyDaySuggestionsQuery.ProgramSchedule
  ) {
    writer.name("valsaRio")
    // This uses the same chain as fromJson, so a null valsaRio is written out as a JSON null under
    // the key.
    SingleIdAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.valsaRio)
  }
}
