/*
 * Converts SubmitAbandonFeedbackMutation.Data, which holds a single nullable nested object under
 * "submitAbandonFeedback", between JSON and its class. IdWrapperAdapter2 reads and writes the
 * nested object through Apollo's obj wrapper; this adapter only supplies the field name and the
 * null handling.
 */
package app.graphql.adapter

import app.graphql.SubmitAbandonFeedbackMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object SubmitAbandonFeedbackAdapter: Adapter<SubmitAbandonFeedbackMutation.Data> {
  private val SUBMIT_ABANDON_FEEDBACK_KEYS = listOf("submitAbandonFeedback")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitAbandonFeedbackMutation.Data {
    var submitAbandonFeedback: SubmitAbandonFeedbackMutation.SubmitAbandonFeedback? = null
    while (true) {
      when (reader.selectName(SUBMIT_ABANDON_FEEDBACK_KEYS)) {
        // Because nullable() sits outside obj(), "submitAbandonFeedback": null gives a null field
        // without IdWrapperAdapter2 being called.
        0 -> submitAbandonFeedback = IdWrapperAdapter2.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return SubmitAbandonFeedbackMutation.Data(
      submitAbandonFeedback = submitAbandonFeedback
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitAbandonFeedbackMutation.Data) {
    writer.name("submitAbandonFeedback")
    IdWrapperAdapter2.obj().nullable().toJson(writer, customScalarAdapters,
        value.submitAbandonFeedback)
  }
}
