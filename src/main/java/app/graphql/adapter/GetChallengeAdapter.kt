/*
 * Reads and writes the top-level data of the challenge survey query, whose single field
 * getChallenge is a nested object parsed by SurveyAdapter. The "getChallenge" key is read into a
 * local named challenge and passed on as getChallenge. A missing key or a JSON null leaves it
 * null, and toJson then writes the key with a null value.
 */
package app.graphql.adapter

import app.graphql.GetChallengeSurveyQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object GetChallengeAdapter : Adapter<GetChallengeSurveyQuery.Data> {
  private val RESPONSE_NAMES = listOf("getChallenge")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetChallengeSurveyQuery.Data {
    var challenge: GetChallengeSurveyQuery.GetChallenge? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> challenge = SurveyAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }

    return GetChallengeSurveyQuery.Data(
        getChallenge = challenge
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetChallengeSurveyQuery.Data
  ) {
    writer.name("getChallenge")
    SurveyAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.getChallenge)
  }
}
