package app.graphql.adapter

import app.graphql.GetJourneyQuizQuery.Answer
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object AnswerAdapter: b_2<Answer> {
    private val RESPONSE_NAMES =listOf("id", "answer")
    override fun a(reader: f_2, customScalarAdapters: k_2): Answer {
        var id: String? = null
        var answer: String? = null

        while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                0 -> id = d_2.i.a(reader, customScalarAdapters)
                1 -> answer = d_2.i.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // Both fields are passed without checks, so a missing "id" or "answer" yields null rather
        // than an error.
        return Answer(id, answer)
    }

    /**
     * Emits keys in the same order as RESPONSE_NAMES.
     */
    override fun b(writer: g_2, customScalarAdapters: k_2, value: Answer) {
        writer.q("id")
        d_2.i.b(writer, customScalarAdapters, value.answerId)
        writer.q("answer")
        d_2.i.b(writer, customScalarAdapters, value.answerText)
    }
}
