/*
 * Writes the challengeId variable of GetChallengeSurveyQuery as a single non-null string field.
 * fromJson throws, because query variables are only ever serialised.
 */
package app.graphql.adapter

import app.graphql.GetChallengeSurveyQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the variables of GetChallengeSurveyQuery; variables are never read back.
 */
object ChallengeSurveyVariablesAdapter : Adapter<GetChallengeSurveyQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetChallengeSurveyQuery =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetChallengeSurveyQuery) {
    writer.name("challengeId")
    // StringAdapter writes a non-null string, so challengeId is always present in the output,
    // unlike the Optional variables that other adapters may leave out.
    StringAdapter.toJson(writer, customScalarAdapters, value.challengeId)
  }
}
