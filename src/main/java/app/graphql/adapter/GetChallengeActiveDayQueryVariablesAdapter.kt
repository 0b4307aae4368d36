/*
 * Serializes the active-day query's challengeId as a string variable; any attempt to read the
 * query from JSON throws.
 */
package app.graphql.adapter

import app.graphql.GetChallengeActiveDayQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the variables of GetChallengeActiveDayQuery; variables are never read back.
 */
object GetChallengeActiveDayQueryVariablesAdapter : Adapter<GetChallengeActiveDayQuery> {
  /**
   * Throws unconditionally, so the reader is never advanced.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetChallengeActiveDayQuery =
      throw IllegalStateException("Input type used in output position")

  /**
   * Emits the challengeId key and its string value inside the object the caller opened, for
   * example "challengeId": "c7".
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetChallengeActiveDayQuery) {
    writer.name("challengeId")
    StringAdapter.toJson(writer, customScalarAdapters, value.challengeId)
  }
}
