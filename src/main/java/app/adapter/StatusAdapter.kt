/*
 * Converts ValsaRioProgressionStatus to and from a JSON string. SessionInputAdapter wraps it in
 * nullable() for the status field of task progression input.
 */
package app.adapter

import app.model.ValsaRioProgressionStatus
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StatusAdapter : Adapter<ValsaRioProgressionStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ValsaRioProgressionStatus {
    // Reading applies fromRawValue to the string, and writing below emits label. The !! throws on
    // a JSON null.
    val rawValue = reader.nextString()!!
    return ValsaRioProgressionStatus.fromRawValue(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ValsaRioProgressionStatus,
  ) {
    writer.value(value.label)
  }
}
