/*
 * Serializes a ValsaRioTaskProgressionInput into an open JSON object. The id is always written,
 * while status and currentStep are written only when their Optional is Present. Status values go
 * through StatusAdapter, wrapped to accept null, so Present(null) sends an explicit null. Reading
 * throws, because input types are never part of a response.
 */
package app.adapter

import app.model.ValsaRioTaskProgressionInput
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SessionInputAdapter : Adapter<ValsaRioTaskProgressionInput> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ValsaRioTaskProgressionInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ValsaRioTaskProgressionInput) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    if (value.status is Optional.Present) {
      writer.name("status")
      // nullable() lets StatusAdapter write a null status; a non-null status is written as its
      // label. For example, id "t1", status Absent and currentStep Present(3) yield
      // "id":"t1","currentStep":3.
      StatusAdapter.nullable().present().toJson(writer, customScalarAdapters, value.status)

    }

    if (value.currentStep is Optional.Present) {
      writer.name("currentStep")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.currentStep)

    }
  }
}
