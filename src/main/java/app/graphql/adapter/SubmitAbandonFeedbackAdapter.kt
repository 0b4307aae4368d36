package app.graphql.adapter

import app.graphql.SubmitAbandonFeedbackMutation
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

public object SubmitAbandonFeedbackAdapter: b_2<SubmitAbandonFeedbackMutation.Data> {
  private val SUBMIT_ABANDON_FEEDBACK_KEYS = listOf("submitAbandonFeedback")

  override fun a(reader: f_2, customScalarAdapters: k_2): SubmitAbandonFeedbackMutation.Data {
    var submitAbandonFeedback: SubmitAbandonFeedbackMutation.SubmitAbandonFeedback? = null
    while (true) {
      when (reader.T0(SUBMIT_ABANDON_FEEDBACK_KEYS)) {
        // The nested object goes through IdWrapperAdapter2 inside the same chain used in b; change
        // both together.
        0 -> submitAbandonFeedback = d_2.b(d_2.d(IdWrapperAdapter2, false, 1, null)).a(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // Stays null when the response has no submitAbandonFeedback key.
    return SubmitAbandonFeedbackMutation.Data(
      submitAbandonFeedback = submitAbandonFeedback
    )
  }

  override fun b(writer: g_2, customScalarAdapters: k_2, value: SubmitAbandonFeedbackMutation.Data) {
    writer.q("submitAbandonFeedback")
    d_2.b(d_2.d(IdWrapperAdapter2, false, 1, null)).b(writer, customScalarAdapters,
        value.submitAbandonFeedback)
  }
}
