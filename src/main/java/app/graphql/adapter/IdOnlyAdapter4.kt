/*
 * Reads and writes ReplyCommunityCommentMutation.Like, an object whose only selected field is a
 * required string id.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.graphql.ReplyCommunityCommentMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdOnlyAdapter4 : Adapter<ReplyCommunityCommentMutation.Like> {
  private val fieldNames = listOf("id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReplyCommunityCommentMutation.Like {
    var id: String? = null
    while(true) {
      when(reader.selectName(fieldNames)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The !! makes a missing id fail with NullPointerException instead of creating a Like without
    // an id.
    return ReplyCommunityCommentMutation.Like(
      id = id!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReplyCommunityCommentMutation.Like) {
    writer.name("id")
    // toJson mirrors fromJson key for key, so a Like written here can be read back by the same
    // adapter.
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
