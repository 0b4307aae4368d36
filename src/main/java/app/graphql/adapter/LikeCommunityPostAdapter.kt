/*
 * Handles the data block of the like-community-post mutation: a single nullable Boolean under
 * likeCommunityPost. The parsing loop stops as soon as selectName returns something other than 0,
 * and the last value read, or null if the key was absent, goes into
 * LikeCommunityPostMutation.Data. toJson writes the key back, as JSON null when the value is null.
 */
package app.graphql.adapter

import app.graphql.LikeCommunityPostMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LikeCommunityPostAdapter : Adapter<LikeCommunityPostMutation.Data> {
  private val RESPONSE_NAMES = listOf("likeCommunityPost")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LikeCommunityPostMutation.Data {
    var likeCommunityPost: Boolean? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> likeCommunityPost = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return LikeCommunityPostMutation.Data(
        likeCommunityPost = likeCommunityPost
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LikeCommunityPostMutation.Data
  ) {
    writer.name("likeCommunityPost")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.likeCommunityPost)
  }
}
