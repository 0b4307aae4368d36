/*
 * Reads and writes the data of ReplyCommunityCommentMutation. Its one field,
 * replyCommunityComment, is handled by delegating the nested object to CommentDataAdapter.
 */
package app.graphql.adapter

import app.graphql.ReplyCommunityCommentMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ReplyCommunityCommentAdapter :
    Adapter<ReplyCommunityCommentMutation.ReplyCommunityCommentData> {
  private val RESPONSE_NAMES = listOf("replyCommunityComment")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ReplyCommunityCommentMutation.ReplyCommunityCommentData {
    var replyCommunityComment: ReplyCommunityCommentMutation.ReplyCommunityComment? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() opens and closes the object's braces around CommentDataAdapter, and nullable()
        // turns a JSON null into a null reply. If the key is absent, the local also stays null, so
        // both cases give the same result.
        0 -> replyCommunityComment = CommentDataAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ReplyCommunityCommentMutation.ReplyCommunityCommentData(replyCommunityComment = replyCommunityComment)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ReplyCommunityCommentMutation.ReplyCommunityCommentData,
  ) {
    writer.name("replyCommunityComment")
    // Uses the same adapter chain as the read path, so a null reply is written as JSON null.
    CommentDataAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.replyCommunityComment)
  }
}
