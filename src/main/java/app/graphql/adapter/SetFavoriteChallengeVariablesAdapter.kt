/*
 * Serializes the mutation's challengeId variable as a JSON string. Only writing is supported;
 * reading throws.
 */
package app.graphql.adapter

import app.graphql.SetFavoriteChallengeMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the variables of SetFavoriteChallengeMutation; variables are never read back.
 */
object SetFavoriteChallengeVariablesAdapter : Adapter<SetFavoriteChallengeMutation> {
  /**
   * Unconditionally throws, so this adapter must not be registered for parsing.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetFavoriteChallengeMutation =
      throw IllegalStateException("Input type used in output position")

  /**
   * Writes a single name/value pair, "challengeId", into an object the caller has already opened.
   * It adds no object braces itself.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetFavoriteChallengeMutation) {
    writer.name("challengeId")
    StringAdapter.toJson(writer, customScalarAdapters, value.challengeId)
  }
}
