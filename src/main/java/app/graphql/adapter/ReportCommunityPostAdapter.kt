/*
 * Reads and writes ReportCommunityPostMutation.Data, whose only field is the nullable
 * reportCommunityPost object that ReportAdapter parses through obj() and nullable(). Both
 * directions use the key name reportCommunityPost, and toJson delegates to writeData.
 */
package app.graphql.adapter

import app.graphql.ReportCommunityPostMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ReportCommunityPostAdapter : Adapter<ReportCommunityPostMutation.Data> {
  private val fieldNames = listOf("reportCommunityPost")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ReportCommunityPostMutation.Data {
    var reportCommunityPost: ReportCommunityPostMutation.ReportCommunityPost? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        // nullable() returns null for a JSON null without calling ReportAdapter, and obj()
        // consumes the braces so ReportAdapter sees only the fields.
        0 -> reportCommunityPost =
            ReportAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If the key is absent, Data is built with a null report rather than failing.
    return ReportCommunityPostMutation.Data(
        reportCommunityPost = reportCommunityPost
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ReportCommunityPostMutation.Data
  ) {
    writeData(writer, customScalarAdapters, value)
  }

  fun writeData(
    `writer`: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ReportCommunityPostMutation.Data,
  ) {
    `writer`.name("reportCommunityPost")
    ReportAdapter.obj().nullable().toJson(`writer`, customScalarAdapters,
        `value`.reportCommunityPost)
  }
}
