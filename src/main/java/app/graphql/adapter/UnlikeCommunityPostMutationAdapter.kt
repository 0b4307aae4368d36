/*
 * Serializes the post to unlike under the wire name "id". Reading is unsupported.
 */
package app.graphql.adapter

import app.graphql.UnlikeCommunityPostMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the variables of UnlikeCommunityPostMutation; variables are never read back.
 */
object UnlikeCommunityPostMutationAdapter : Adapter<UnlikeCommunityPostMutation> {
  /**
   * Always throws without consuming the reader.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnlikeCommunityPostMutation =
      throw IllegalStateException("Input type used in output position")

  /**
   * The JSON name "id" carries the value of the postId property, so the wire name and the Kotlin
   * property name differ. The caller must already have opened the object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnlikeCommunityPostMutation) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.postId)
  }
}
