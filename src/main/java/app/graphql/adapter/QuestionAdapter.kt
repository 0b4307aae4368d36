package app.graphql.adapter

import app.graphql.GetChallengeSurveyQuery.SurveyQuestion
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object QuestionAdapter : b_2<SurveyQuestion> {
    /**
     * Branch numbers below follow the order of this list, so keep them in step.
     */
    private val RESPONSE_NAMES = listOf("id", "question", "singleSelection", "answers")
    override fun a(reader: f_2, customScalarAdapters: k_2): SurveyQuestion {
        var id: String? = null
        var question: String? = null
        var singleSelection: Boolean? = null
        var answers: List<Any>? = null

        while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                0 -> id = d_2.i.a(reader, customScalarAdapters)
                1 -> question = d_2.i.a(reader, customScalarAdapters)
                2 -> singleSelection = d_2.l.a(reader, customScalarAdapters)
                3 -> answers = d_2.b(d_2.a(d_2.b(d_2.c(QuestionAnswerAdapter)))).a(reader, customScalarAdapters)
                else -> break
            }
        }

        // No field is checked, so a response missing any key still builds a SurveyQuestion with
        // nulls instead of failing.
        return SurveyQuestion(id, question, singleSelection, answers)
    }

    override fun b(writer: g_2, customScalarAdapters: k_2, value: SurveyQuestion) {
        writer.q("id")
        d_2.i.b(writer, customScalarAdapters, value.id)
        writer.q("question")
        d_2.i.b(writer, customScalarAdapters, value.question)
        writer.q("singleSelection")
        d_2.l.b(writer, customScalarAdapters, value.singleSelection)
        writer.q("answers")
        // Must match the wrapper chain used when reading "answers".
        d_2.b(d_2.a(d_2.b(d_2.c(QuestionAnswerAdapter)))).b(writer, customScalarAdapters, value.answers)
    }
}
