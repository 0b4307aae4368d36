/*
 * Reads and writes the data payload of GetJourneyQuizQuery. Its one field, "getOnboardSurveys", is
 * a list of surveys whose elements are handed one by one to QuestionCardAdapter.
 */
package app.graphql.adapter

import app.graphql.GetJourneyQuizQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object OnboardSurveysAdapter : Adapter<GetJourneyQuizQuery.Data> {
  private val RESPONSE_NAMES = listOf("getOnboardSurveys")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetJourneyQuizQuery.Data {
    var onboardSurveys: List<GetJourneyQuizQuery.GetOnboardSurvey>? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // When reading, the list itself may be null, but its elements are wrapped only by obj(),
        // so each array entry must be a JSON object for QuestionCardAdapter to read, and the
        // resulting List<GetOnboardSurvey> holds no nulls.
        0 -> onboardSurveys = QuestionCardAdapter.obj().list().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }

    return GetJourneyQuizQuery.Data(onboardSurveys)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetJourneyQuizQuery.Data
  ) {
    writer.name("getOnboardSurveys")
    QuestionCardAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
        value.getOnboardSurveys)
  }
}
