package app.graphql.adapter

import app.graphql.SubmitFeedbackMutation
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

/**
 * Handles the single "submitFeedback" Boolean. A response without that key yields FeedbackData
 * with submitFeedback left null rather than failing.
 */
object SubmitFeedbackAdapter : b_2<SubmitFeedbackMutation.FeedbackData> {
	private val RESPONSE_KEYS = listOf("submitFeedback")

	override fun b(writer: g_2, customScalarAdapters: k_2, value: SubmitFeedbackMutation.FeedbackData) = write(writer, customScalarAdapters, value)

	override fun a(reader: f_2, customScalarAdapters: k_2): SubmitFeedbackMutation.FeedbackData {
				var submitFeedback: Boolean? = null

				while (true) {
					// Index 0 matches "submitFeedback" in RESPONSE_KEYS, and any other result
					// breaks out of the loop.
					when (reader.T0(RESPONSE_KEYS)) {
						0 -> submitFeedback = d_2.l.a(reader, customScalarAdapters)
						else -> break
					}
				}

				return SubmitFeedbackMutation.FeedbackData(
					submitFeedback = submitFeedback
				)
	}

	fun write(writer: g_2, customScalarAdapters: k_2, value: SubmitFeedbackMutation.FeedbackData) {
		writer.q("submitFeedback")
		d_2.l.b(writer, customScalarAdapters, value.submitFeedback)
	}
}
