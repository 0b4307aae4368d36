/*
 * Puts the survey recommendation query's challengeId into the variables object as a JSON string;
 * deserialization always throws.
 */
package app.graphql.adapter

import app.graphql.GetSurveyRecommendChallengeQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the variables of GetSurveyRecommendChallengeQuery; variables are never read back.
 */
object GetSurveyRecommendChallengeQueryAdapter : Adapter<GetSurveyRecommendChallengeQuery> {
  /**
   * Throws IllegalStateException unconditionally, so no response is parsed here.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSurveyRecommendChallengeQuery =
      throw IllegalStateException("Input type used in output position")

  /**
   * The key must be named before StringAdapter writes the string, which gives for example
   * "challengeId": "c9".
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSurveyRecommendChallengeQuery) {
    writer.name("challengeId")
    StringAdapter.toJson(writer, customScalarAdapters, value.challengeId)
  }
}
