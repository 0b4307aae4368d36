/*
 * Wraps the top-level result of the progress query. fromJson reads the single "getProgramProgress"
 * key through ValsaRioAdapter2 as a nullable nested object, and toJson writes it back through the
 * same chain.
 */
package app.graphql.adapter

import app.graphql.GetProgramProgressQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object GetProgramProgressAdapter : Adapter<GetProgramProgressQuery.Data> {
  /**
   * This is a single-entry list, so selectName can only return 0 for a match.
   */
  private val RESPONSE_NAMES = listOf("getProgramProgress")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetProgramProgressQuery.Data {
    var getProgramProgress: GetProgramProgressQuery.GetProgramProgress? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj().nullable() turns a JSON null here into a null progress value. A missing key leaves
        // the same null, because nothing is forced.
        0 -> getProgramProgress =
            ValsaRioAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetProgramProgressQuery.Data(
        getProgramProgress = getProgramProgress
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetProgramProgressQuery.Data
  ) {
    writer.name("getProgramProgress")
    // Must use the same wrapper chain around ValsaRioAdapter2 as a, so written data reads
    // back the same.
    ValsaRioAdapter2.obj().nullable().toJson(writer, customScalarAdapters,
        value.getProgramProgress)
  }
}
