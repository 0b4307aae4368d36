/*
 * Writes the id variable of CommunityPostQuery as a single string field. fromJson throws, since
 * this adapter handles only the request side.
 */
package app.graphql.adapter

import app.graphql.CommunityPostQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the variables of CommunityPostQuery; variables are never read back.
 */
object CommunityPostQueryAdapter : Adapter<CommunityPostQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityPostQuery =
      throw IllegalStateException("Input type used in output position")

  /**
   * Runs inside an object the caller has already opened. This method adds only the id name and
   * value pair and neither opens nor closes braces.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommunityPostQuery) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
