package app.graphql.adapter

import app.graphql.GetJourneyQuizQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

internal object QuestionCardAdapter : b_2<GetJourneyQuizQuery.GetOnboardSurvey> {
    override fun a(reader: f_2,
            customScalarAdapters: k_2): GetJourneyQuizQuery.GetOnboardSurvey {
      var id: String? = null
      var title: String? = null
      var backgroundImage: String? = null
      var backgroundColor: String? = null
      var order: Int? = null
      var question: GetJourneyQuizQuery.Question? = null
      while (true) {
        // Branches follow RESPONSE_KEYS positions, from 0 for id through 5 for question. Any other
        // index ends the loop, and a repeated key overwrites the earlier value.
        when (reader.T0(RESPONSE_KEYS)) {
          0 -> id = d_2.i.a(reader, customScalarAdapters)
          1 -> title = d_2.i.a(reader, customScalarAdapters)
          2 -> backgroundImage =
              d_2.i.a(reader, customScalarAdapters)
          3 -> backgroundColor =
              d_2.i.a(reader, customScalarAdapters)
          // order is an Int? and stays null when absent rather than defaulting to zero.
          4 -> order = d_2.k.a(reader, customScalarAdapters)
          5 -> question = d_2.b(d_2.d(QuestionAdapter2, false, 1, null)).a(reader, customScalarAdapters)
          else -> break
        }
      }
      // No field is required, so an object missing every key still builds a GetOnboardSurvey of
      // all nulls.
      return GetJourneyQuizQuery.GetOnboardSurvey(
        id = id,
        title = title,
        backgroundImage = backgroundImage,
        backgroundColor = backgroundColor,
        order = order,
        question = question
      )
    }

    override fun b(
      writer: g_2,
      customScalarAdapters: k_2,
      value: GetJourneyQuizQuery.GetOnboardSurvey
    ) {
      writer.q("id")
      d_2.i.b(writer, customScalarAdapters, value.id)
      writer.q("title")
      d_2.i.b(writer, customScalarAdapters, value.title)
      writer.q("backgroundImage")
      d_2.i.b(writer, customScalarAdapters, value.backgroundImage)
      writer.q("backgroundColor")
      d_2.i.b(writer, customScalarAdapters, value.backgroundColor)
      writer.q("order")
      d_2.k.b(writer, customScalarAdapters, value.order)
      writer.q("question")
      // question uses the same chain around QuestionAdapter2 as a.
      d_2.b(d_2.d(QuestionAdapter2, false, 1, null)).b(writer, customScalarAdapters, value.question)
    }

	private val RESPONSE_KEYS = listOf("id", "title", "backgroundImage", "backgroundColor",
	    "order", "question")
}
