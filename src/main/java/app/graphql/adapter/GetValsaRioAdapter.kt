/*
 * Converts GetValsaRioDetailQuery.Data to and from JSON by delegating its single field to
 * ChallengeAdapter, wrapped so the nested object may be null.
 */
package app.graphql.adapter

import app.graphql.GetValsaRioDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Wraps the single "getValsaRio" field. When it is absent, Data holds null rather than
 * failing.
 */
internal object GetValsaRioAdapter : Adapter<GetValsaRioDetailQuery.Data> {
  private val RESPONSE_NAMES = listOf("getValsaRio")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetValsaRioDetailQuery.Data {
    var getValsaRio: GetValsaRioDetailQuery.GetValsaRio? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() reads the nested JSON object with ChallengeAdapter, and the nullable() around it
        // lets an explicit null stand in for that object.
        0 -> getValsaRio =
            ChallengeAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetValsaRioDetailQuery.Data(
        getValsaRio = getValsaRio
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetValsaRioDetailQuery.Data
  ) {
    writer.name("getValsaRio")
    // This uses the same obj().nullable() chain as reading, so a null getValsaRio is emitted as a
    // JSON null under the key.
    ChallengeAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.getValsaRio)
  }
}
