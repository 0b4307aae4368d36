/*
 * Reads and writes the feedback mutation's data payload, which holds one nullable Boolean under
 * the submitFeedback key. fromJson loops until selectName matches no listed key, then wraps the
 * value, and write emits that key, as JSON null when the value is null.
 */
package app.graphql.adapter

import app.graphql.SubmitFeedbackMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SubmitFeedbackAdapter : Adapter<SubmitFeedbackMutation.FeedbackData> {
	private val RESPONSE_KEYS = listOf("submitFeedback")

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitFeedbackMutation.FeedbackData) = write(writer, customScalarAdapters, value)

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitFeedbackMutation.FeedbackData {
				// Left null when the key is missing, so a response without submitFeedback still
				// produces a FeedbackData rather than an error.
				var submitFeedback: Boolean? = null

				while (true) {
					when (reader.selectName(RESPONSE_KEYS)) {
						0 -> submitFeedback = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
						else -> break
					}
				}

				return SubmitFeedbackMutation.FeedbackData(
					submitFeedback = submitFeedback
				)
	}

	fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitFeedbackMutation.FeedbackData) {
		writer.name("submitFeedback")
		NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.submitFeedback)
	}
}
