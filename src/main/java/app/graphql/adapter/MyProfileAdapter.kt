/*
 * Converts the top-level data of the has-answered-survey query, a single myProfile object parsed
 * by HasAnsweredSurveyAdapter. myProfile uses obj() without nullable(), so it is required: if the
 * key never appears, myProfile!! throws NullPointerException when Data is built.
 */
package app.graphql.adapter

import app.graphql.GetHasAnsweredSurveyQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object MyProfileAdapter : Adapter<GetHasAnsweredSurveyQuery.Data> {
  private val RESPONSE_NAMES = listOf("myProfile")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetHasAnsweredSurveyQuery.Data {
    var myProfile: GetHasAnsweredSurveyQuery.MyProfile? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> myProfile = HasAnsweredSurveyAdapter.obj().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }

    return GetHasAnsweredSurveyQuery.Data(
        myProfile = myProfile!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetHasAnsweredSurveyQuery.Data
  ) {
    writer.name("myProfile")
    // Writes myProfile as a nested object with no null case, which matches its non-null type.
    HasAnsweredSurveyAdapter.obj().toJson(writer, customScalarAdapters, value.myProfile)
  }
}
