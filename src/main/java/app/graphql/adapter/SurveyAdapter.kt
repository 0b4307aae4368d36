package app.graphql.adapter

import app.adapter.OrderByAdapter
import app.graphql.GetChallengeSurveyQuery.GetChallenge
import app.graphql.GetChallengeSurveyQuery.Question
import app.model.ChallengeType
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object SurveyAdapter : b_2<GetChallenge> {
    private val RESPONSE_NAMES = listOf("name", "type", "tasks", "surveyQuestions")

    /**
     * Only name is required. If it never arrives, the !! below throws NullPointerException once
     * the loop has ended.
     */
    override fun a(reader: f_2, customScalarAdapters: k_2): GetChallenge {
        var name: String? = null
        var type: ChallengeType? = null
        var tasks: List<Any?>? = null
        var surveyQuestions: List<Question?>? = null

        loop@ while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                0 -> name = d_2.a.a(reader, customScalarAdapters)
                1 -> type =
                    d_2.b(OrderByAdapter).a(reader, customScalarAdapters)
                2 -> tasks =
                    d_2.b(d_2.a(d_2.m)).a(reader, customScalarAdapters)
                // This chain of adapters must stay identical to the one in writeFields, or a
                // written survey will not read back the same way.
                3 -> surveyQuestions =
                    d_2.b(d_2.a(d_2.b(d_2.d(QuestionAdapter.instance)))).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return GetChallenge(name = name!!, type = type, tasks = tasks, surveyQuestions = surveyQuestions)
    }

    override fun b(writer: g_2, customScalarAdapters: k_2, value: GetChallenge) {
        writeFields(writer, customScalarAdapters, value)
    }

    /**
     * All four keys are written even when type, tasks or surveyQuestions are null.
     */
    fun writeFields(writer: g_2, customScalarAdapters: k_2, value: GetChallenge) {
        writer.q("name")
        d_2.a.b(writer, customScalarAdapters, value.name)
        writer.q("type")
        d_2.b(OrderByAdapter)
            .b(writer, customScalarAdapters, value.type)
        writer.q("tasks")
        d_2.b(d_2.a(d_2.m))
            .b(writer, customScalarAdapters, value.tasks)
        writer.q("surveyQuestions")
        d_2.b(d_2.a(d_2.b(d_2.d(QuestionAdapter.instance))))
            .b(writer, customScalarAdapters, value.surveyQuestions)
    }
}
