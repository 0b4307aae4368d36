/*
 * Maps one answer of the challenge survey query between JSON and Answer. fromJson gathers nine
 * optional fields by key, using IdNameAdapter6 for the nested type object and a list adapter for
 * recommendedTaskIds, then builds Answer from whatever was found. toJson writes all nine keys back
 * in FIELD_NAMES order.
 */
package app.graphql.adapter

import app.graphql.GetChallengeSurveyQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object QuestionAnswerAdapter : Adapter<GetChallengeSurveyQuery.Answer> {
  /**
   * The index of each name here is what selectName returns, and it matches the numbered branches 0
   * through 8 below.
   */
  private val FIELD_NAMES: List<String> = listOf("id", "answerText", "type", "actionTitle",
      "actionMessage", "recommendedTaskIds", "recommendedArticleId", "recommendedProgramId",
      "recommendedChallengeId")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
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

    // A missing key leaves its variable null, a repeated key keeps its last value, and the loop
    // ends when selectName returns -1 at the end of the object.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> answerText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // type holds an object rather than a string; IdNameAdapter6 decodes it, and nullable()
        // lets a JSON null leave it null.
        2 ->
            type = IdNameAdapter6.obj().nullable().fromJson(reader, customScalarAdapters)
        3 -> actionTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> actionMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // Only the list is wrapped in nullable(), because NullableStringAdapter already allows
        // null items, so ["a", null] decodes to a two-element list whose second entry is null.
        5 -> recommendedTaskIds =
            NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
        6 -> recommendedArticleId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        7 -> recommendedProgramId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        8 -> recommendedChallengeId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Nothing here is required, so an empty object decodes to an Answer with all nine fields null.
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

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetChallengeSurveyQuery.Answer
  ) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("answerText")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.answerText)
    writer.name("type")
    IdNameAdapter6.obj().nullable().toJson(writer, customScalarAdapters, value.type)
    writer.name("actionTitle")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.actionTitle)
    writer.name("actionMessage")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.actionMessage)
    writer.name("recommendedTaskIds")
    // This uses the same list().nullable() chain as fromJson, so a null list is written as JSON
    // null and null items stay in place.
    NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters,
        value.recommendedTaskIds)
    writer.name("recommendedArticleId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.recommendedArticleId)
    writer.name("recommendedProgramId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.recommendedProgramId)
    writer.name("recommendedChallengeId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.recommendedChallengeId)
  }
}
