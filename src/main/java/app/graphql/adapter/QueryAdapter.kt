/*
 * Serializes GetActiveChallengeDetailQuery's challengeId as the only field of its variables. The
 * read side is unsupported.
 */
package app.graphql.adapter

import app.graphql.GetActiveChallengeDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the variables of GetActiveChallengeDetailQuery; variables are never read back.
 */
object QueryAdapter : Adapter<GetActiveChallengeDetailQuery> {
  /**
   * Never returns; any call throws, since this type only travels outward.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetActiveChallengeDetailQuery =
      throw IllegalStateException("Input type used in output position")

  /**
   * Adds one name/value pair to an object the caller has already opened. It writes no braces of
   * its own.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetActiveChallengeDetailQuery) {
    writer.name("challengeId")
    StringAdapter.toJson(writer, customScalarAdapters, value.challengeId)
  }
}
