/*
 * Serialises the id variable of CommunityBoardPostsQuery as one string field named "id". The
 * reading direction throws IllegalStateException, since variables are never parsed from responses.
 */
package app.graphql.adapter

import app.graphql.CommunityBoardPostsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the variables of CommunityBoardPostsQuery; variables are never read back.
 */
object CommunityBoardPostsQueryAdapter : Adapter<CommunityBoardPostsQuery> {
  /**
   * Because fromJson is a bare throw, any use of this adapter in a response position fails at the
   * first parse.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityBoardPostsQuery =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommunityBoardPostsQuery) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
