/*
 * Converts one onboarding-survey card of GetJourneyQuizQuery: five scalar fields plus a nested
 * question object parsed by QuestionAdapter2, all nullable. fromJson fills a local for each key as
 * keys arrive in any order, stops when the reader reports no more names, and builds
 * GetOnboardSurvey. toJson writes the six keys in RESPONSE_KEYS order, with nulls written out. No
 * field is required, so an empty object yields a card with every field null.
 */
package app.graphql.adapter

import app.graphql.GetJourneyQuizQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object QuestionCardAdapter : Adapter<GetJourneyQuizQuery.GetOnboardSurvey> {
    override fun fromJson(reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters): GetJourneyQuizQuery.GetOnboardSurvey {
      var id: String? = null
      var title: String? = null
      var backgroundImage: String? = null
      var backgroundColor: String? = null
      var order: Int? = null
      var question: GetJourneyQuizQuery.Question? = null
      while (true) {
        // The branch numbers match positions in RESPONSE_KEYS: 0 id, 1 title, 2 backgroundImage, 3
        // backgroundColor, 4 order, 5 question. Inserting a key into the list means renumbering
        // every later branch.
        when (reader.selectName(RESPONSE_KEYS)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> backgroundImage =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> backgroundColor =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // order is read as a nullable integer, so a JSON null stays null rather than becoming
          // zero.
          4 -> order = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // nullable() wraps obj() so that a null question is accepted; obj() enters and leaves
          // the nested object around QuestionAdapter2.
          5 -> question = QuestionAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetJourneyQuizQuery.GetOnboardSurvey(
        id = id,
        title = title,
        backgroundImage = backgroundImage,
        backgroundColor = backgroundColor,
        order = order,
        question = question
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetJourneyQuizQuery.GetOnboardSurvey
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("backgroundImage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.backgroundImage)
      writer.name("backgroundColor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.backgroundColor)
      writer.name("order")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.order)
      writer.name("question")
      QuestionAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.question)
    }

	private val RESPONSE_KEYS = listOf("id", "title", "backgroundImage", "backgroundColor",
	    "order", "question")
}
