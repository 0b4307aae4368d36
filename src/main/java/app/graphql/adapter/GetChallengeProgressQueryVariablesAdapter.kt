/*
 * Puts the progress query's challengeId into the variables object; deserialization is refused.
 */
package app.graphql.adapter

import app.graphql.GetChallengeProgressQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the variables of GetChallengeProgressQuery; variables are never read back.
 */
object GetChallengeProgressQueryVariablesAdapter : Adapter<GetChallengeProgressQuery> {
  /**
   * Throws on every call, because the query only goes out in this direction.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetChallengeProgressQuery =
      throw IllegalStateException("Input type used in output position")

  /**
   * Writes the key and then its string value, and leaves opening and closing the surrounding
   * object to the caller.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetChallengeProgressQuery) {
    writer.name("challengeId")
    StringAdapter.toJson(writer, customScalarAdapters, value.challengeId)
  }
}
