/*
 * Converts the data root of CreateCommunityCommentMutation, whose one field createCommunityComment
 * is a nullable nested object delegated to CommentAdapter2. fromJson reads until the reader
 * reports no more names and leaves the field null if the key is absent. toJson writes that single
 * key back through the same wrapped adapter.
 */
package app.graphql.adapter

import app.graphql.CreateCommunityCommentMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object CreateCommunityCommentAdapter :
    Adapter<CreateCommunityCommentMutation.Data> {
  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): CreateCommunityCommentMutation.Data {
    var createCommunityComment: CreateCommunityCommentMutation.CreateCommunityComment? = null
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        // obj() enters and leaves the nested object around CommentAdapter2, and nullable() lets a
        // JSON null yield null instead of a parsed comment.
        0 -> createCommunityComment =
            CommentAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return CreateCommunityCommentMutation.Data(
      createCommunityComment = createCommunityComment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateCommunityCommentMutation.Data
  ) {
    writer.name("createCommunityComment")
    CommentAdapter2.obj().nullable().toJson(writer, customScalarAdapters,
        value.createCommunityComment)
  }

	private val RESPONSE_KEYS = listOf("createCommunityComment")
}
