/*
 * Serializes the single challengeId variable of the user inputs query; reading one back always
 * fails.
 */
package app.graphql.adapter

import app.graphql.GetChallengeUserInputsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the variables of GetChallengeUserInputsQuery; variables are never read back.
 */
object GetChallengeUserInputsQueryAdapter : Adapter<GetChallengeUserInputsQuery> {
  /**
   * Never returns, because every call throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetChallengeUserInputsQuery =
      throw IllegalStateException("Input type used in output position")

  /**
   * Once the key is named, StringAdapter writes value.challengeId as a JSON string, for example
   * "challengeId": "c1".
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetChallengeUserInputsQuery) {
    writer.name("challengeId")
    StringAdapter.toJson(writer, customScalarAdapters, value.challengeId)
  }
}
