/*
 * Converts CommunityBoardPostsQuery.Data to and from JSON, reading and writing its one field
 * "getCommunityPosts" as a list of post objects. Each list entry is handed to
 * PostInteractionAdapter through Apollo's obj wrapper, so this adapter only sets the field name
 * and the shape of the list.
 */
package app.graphql.adapter

import app.graphql.CommunityBoardPostsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object CommunityPostsAdapter: Adapter<CommunityBoardPostsQuery.Data> {
  private val COMMUNITY_POSTS_KEYS = listOf("getCommunityPosts")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityBoardPostsQuery.Data {
    var communityPosts: List<CommunityBoardPostsQuery.GetCommunityPost>? = null
    while (true) {
      when (reader.selectName(COMMUNITY_POSTS_KEYS)) {
        // Each call wraps the one before, giving a nullable list of non-null objects: JSON null
        // gives a null list and [] gives an empty list, but the entries have no nullable wrapper
        // of their own.
        0 -> communityPosts = PostInteractionAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return CommunityBoardPostsQuery.Data(
      getCommunityPosts = communityPosts
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommunityBoardPostsQuery.Data) {
    writer.name("getCommunityPosts")
    PostInteractionAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.getCommunityPosts)
  }
}
