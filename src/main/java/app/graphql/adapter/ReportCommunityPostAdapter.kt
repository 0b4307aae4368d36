package app.graphql.adapter

import app.graphql.ReportCommunityPostMutation
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object ReportCommunityPostAdapter : b_2<ReportCommunityPostMutation.Data> {
  private val fieldNames = listOf("reportCommunityPost")

  /**
   * reportCommunityPost is optional. If the key is absent, Data is built with null instead of
   * throwing.
   */
  override fun a(reader: f_2, customScalarAdapters: k_2):
      ReportCommunityPostMutation.Data {
    var reportCommunityPost: ReportCommunityPostMutation.ReportCommunityPost? = null
    while (true) {
      when (reader.T0(fieldNames)) {
        0 -> reportCommunityPost =
            d_2.b(d_2.d(ReportAdapter)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    return ReportCommunityPostMutation.Data(
        reportCommunityPost = reportCommunityPost
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    value: ReportCommunityPostMutation.Data
  ) {
    writeData(writer, customScalarAdapters, value)
  }

  fun writeData(
    `writer`: g_2,
    customScalarAdapters: k_2,
    `value`: ReportCommunityPostMutation.Data,
  ) {
    // Uses the same wrapper chain around ReportAdapter as a(), so a written value reads back the
    // same.
    `writer`.q("reportCommunityPost")
    d_2.b(d_2.d(ReportAdapter)).b(`writer`, customScalarAdapters,
        `value`.reportCommunityPost)
  }
}
