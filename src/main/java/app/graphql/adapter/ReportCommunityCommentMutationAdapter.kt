/*
 * Writes the comment's id as the mutation's only variable. Parsing the mutation from JSON is not
 * supported.
 */
package app.graphql.adapter

import app.graphql.ReportCommunityCommentMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the variables of ReportCommunityCommentMutation; variables are never read back.
 */
object ReportCommunityCommentMutationAdapter : Adapter<ReportCommunityCommentMutation> {
  /**
   * Every call throws, and the reader is left where it was.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReportCommunityCommentMutation =
      throw IllegalStateException("Input type used in output position")

  /**
   * Emits the field "id" with value.id into an object the caller has opened. No braces are written
   * here.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReportCommunityCommentMutation) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
