/*
 * Converts the reportedBy object of ReportCommunityCommentMutation, which carries only a required
 * id string; keys may arrive in any order, and only id is written.
 */
package app.graphql.adapter

import app.graphql.ReportCommunityCommentMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object IdOnlyAdapter8 : Adapter<ReportCommunityCommentMutation.ReportedBy> {
    override fun fromJson(reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters): ReportCommunityCommentMutation.ReportedBy {
      var id: String? = null
      while (true) {
        // Keys other than id are skipped by selectName, and the loop ends when it returns an index
        // outside RESPONSE_KEYS.
        when (reader.selectName(RESPONSE_KEYS)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without id makes the !! check throw NullPointerException.
      return ReportCommunityCommentMutation.ReportedBy(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ReportCommunityCommentMutation.ReportedBy
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }

	private val RESPONSE_KEYS = listOf("id")
}
