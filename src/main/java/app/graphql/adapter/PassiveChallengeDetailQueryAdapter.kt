/*
 * Serializes the one query variable, challengeId, as a JSON string field. Only the write direction
 * works, and the object holds no state.
 */
package app.graphql.adapter

import app.graphql.PassiveChallengeDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the variables of PassiveChallengeDetailQuery; variables are never read back.
 */
object PassiveChallengeDetailQueryAdapter : Adapter<PassiveChallengeDetailQuery> {
  /**
   * Always throws without reading anything, so this adapter cannot parse a response.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PassiveChallengeDetailQuery =
      throw IllegalStateException("Input type used in output position")

  /**
   * Writes a name and a value but no braces, so the caller must already have opened the enclosing
   * variables object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PassiveChallengeDetailQuery) {
    writer.name("challengeId")
    StringAdapter.toJson(writer, customScalarAdapters, value.challengeId)
  }
}
