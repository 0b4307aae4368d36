package app.graphql.adapter

import app.graphql.GetChallengeSurveyQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object QuestionAnswerAdapter : b_2<GetChallengeSurveyQuery.Answer> {
  /**
   * There are nine names, indices 0 to 8, matching the when branches in a(). "type" at index 2 is
   * the only one read through IdNameAdapter6.
   */
  private val FIELD_NAMES: List<String> = listOf("id", "answerText", "type", "actionTitle",
      "actionMessage", "recommendedTaskIds", "recommendedArticleId", "recommendedProgramId",
      "recommendedChallengeId")

  override fun a(reader: f_2, customScalarAdapters: k_2):
      GetChallengeSurveyQuery.Answer {
    var id: String? = null
    var answerText: String? = null
    var type: GetChallengeSurveyQuery.Type? = null
    var actionTitle: String? = null
    var actionMessage: String? = null
    var recommendedTaskIds: List<String?>? = null
    var recommendedArticleId: String? = null
    var recommendedProgramId: String? = null
    var recommendedChallengeId: String? = null

    while (true) {
      when (reader.T0(FIELD_NAMES)) {
        0 -> id = d_2.i.a(reader, customScalarAdapters)
        1 -> answerText = d_2.i.a(reader, customScalarAdapters)
        // type is a GetChallengeSurveyQuery.Type built by IdNameAdapter6 inside one wrapper, and
        // b() uses the same chain.
        2 ->
            type = d_2.b(d_2.d(IdNameAdapter6, false, 1, null)).a(reader, customScalarAdapters)
        3 -> actionTitle = d_2.i.a(reader, customScalarAdapters)
        4 -> actionMessage = d_2.i.a(reader, customScalarAdapters)
        // The declared type is a nullable List whose String elements may each be null.
        5 -> recommendedTaskIds =
            d_2.b(d_2.a(d_2.i)).a(reader, customScalarAdapters)
        6 -> recommendedArticleId = d_2.i.a(reader, customScalarAdapters)
        7 -> recommendedProgramId = d_2.i.a(reader, customScalarAdapters)
        8 -> recommendedChallengeId = d_2.i.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // No property uses !!, so an answer with none of the nine names still constructs, with all
    // fields null.
    return GetChallengeSurveyQuery.Answer(
        id = id,
        answerText = answerText,
        type = type,
        actionTitle = actionTitle,
        actionMessage = actionMessage,
        recommendedTaskIds = recommendedTaskIds,
        recommendedArticleId = recommendedArticleId,
        recommendedProgramId = recommendedProgramId,
        recommendedChallengeId = recommendedChallengeId
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    `value`: GetChallengeSurveyQuery.Answer
  ) {
    // Output keys follow FIELD_NAMES order.
    writer.q("id")
    d_2.i.b(writer, customScalarAdapters, value.id)
    writer.q("answerText")
    d_2.i.b(writer, customScalarAdapters, value.answerText)
    writer.q("type")
    d_2.b(d_2.d(IdNameAdapter6, false, 1, null)).b(writer, customScalarAdapters, value.type)
    writer.q("actionTitle")
    d_2.i.b(writer, customScalarAdapters, value.actionTitle)
    writer.q("actionMessage")
    d_2.i.b(writer, customScalarAdapters, value.actionMessage)
    writer.q("recommendedTaskIds")
    d_2.b(d_2.a(d_2.i)).b(writer, customScalarAdapters,
        value.recommendedTaskIds)
    writer.q("recommendedArticleId")
    d_2.i.b(writer, customScalarAdapters, value.recommendedArticleId)
    writer.q("recommendedProgramId")
    d_2.i.b(writer, customScalarAdapters, value.recommendedProgramId)
    writer.q("recommendedChallengeId")
    d_2.i.b(writer, customScalarAdapters, value.recommendedChallengeId)
  }
}
