/*
 * Reads and writes the top-level data of the count-limit-status query, a single nullable boolean
 * under "getValsaRioCountLimitStatus".
 */
package app.graphql.adapter

import app.graphql.ValsaRioCountLimitStatusQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ValsaRioCountLimitStatusAdapter :
    Adapter<ValsaRioCountLimitStatusQuery.Data> {
  private val RESPONSE_NAMES = listOf("getValsaRioCountLimitStatus")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): ValsaRioCountLimitStatusQuery.Data {
    // This stays null when the field is missing or is JSON null, so the result has three states:
    // true, false or null.
    var valsaRioCountLimitStatus: Boolean? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // NullableBooleanAdapter accepts a JSON boolean or null for this field.
        0 -> valsaRioCountLimitStatus = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ValsaRioCountLimitStatusQuery.Data(
        valsaRioCountLimitStatus)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ValsaRioCountLimitStatusQuery.Data,
  ) {
    writer.name("getValsaRioCountLimitStatus")
    // A null status is written as JSON null under the same field name, so the null state survives
    // a round trip.
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.valsaRioCountLimitStatus)
  }
}
