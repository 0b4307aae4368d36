/*
 * Reads and writes the result of the abandon-feedback mutation, an object whose only field is a
 * nullable "id" string.
 */
package app.graphql.adapter

import app.graphql.SubmitAbandonFeedbackMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdWrapperAdapter2 : Adapter<SubmitAbandonFeedbackMutation.SubmitAbandonFeedback> {
  private val RESPONSE_NAMES = listOf("id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SubmitAbandonFeedbackMutation.SubmitAbandonFeedback {
    var id: kotlin.String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // NullableStringAdapter accepts JSON null, so a null id and a missing "id" field both
        // leave id as null.
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return SubmitAbandonFeedbackMutation.SubmitAbandonFeedback(
        id
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SubmitAbandonFeedbackMutation.SubmitAbandonFeedback,
  ) {
    // toJson always writes the "id" name, with a JSON null when the value has none.
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
