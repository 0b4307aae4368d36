/*
 * Maps the Like object of CommunityBoardPostsQuery, whose only field is id, between JSON and a
 * Kotlin instance.
 */
package app.graphql.adapter

import app.graphql.CommunityBoardPostsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdAdapter9 : Adapter<CommunityBoardPostsQuery.Like> {
  private val RESPONSE_NAMES: List<String> = listOf("id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CommunityBoardPostsQuery.Like {
    var id: String? = null
    // The loop ends at the first result of selectName that is not index 0.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The id is required: if the response never supplied it, the !! throws a NullPointerException
    // and no Like is built.
    return CommunityBoardPostsQuery.Like(
      id = id!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CommunityBoardPostsQuery.Like
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
