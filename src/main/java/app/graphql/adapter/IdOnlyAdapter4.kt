package app.graphql.adapter

import app.api.Adapter
import app.api.Adapters
import app.api.CustomScalarAdapters
import app.graphql.ReplyCommunityCommentMutation
import app.json.JsonReader
import app.json.JsonWriter

object IdOnlyAdapter4 : Adapter<ReplyCommunityCommentMutation.Like> {
  private val fieldNames = listOf("id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReplyCommunityCommentMutation.Like {
    var id: String? = null
    while(true) {
      when(reader.selectName(fieldNames)) {
        0 -> id = Adapters.string.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // id is required: if the loop ends before an "id" key is read, the !! throws
    // NullPointerException instead of building a Like.
    return ReplyCommunityCommentMutation.Like(
      id = id!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReplyCommunityCommentMutation.Like) {
    writer.name("id")
    Adapters.string.toJson(writer, customScalarAdapters, value.id)
  }
}
