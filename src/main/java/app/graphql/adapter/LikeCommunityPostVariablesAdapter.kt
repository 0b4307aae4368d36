/*
 * Serializes the post id of a LikeCommunityPostMutation into the request JSON; the adapter only
 * writes.
 */
package app.graphql.adapter

import app.graphql.LikeCommunityPostMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the variables of LikeCommunityPostMutation; variables are never read back.
 */
object LikeCommunityPostVariablesAdapter : Adapter<LikeCommunityPostMutation> {
  /**
   * Any read throws IllegalStateException instead of parsing, so nothing is consumed from the
   * reader.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LikeCommunityPostMutation =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LikeCommunityPostMutation) {
    // One key, "id", holding value.id, which StringAdapter writes as a JSON string.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
