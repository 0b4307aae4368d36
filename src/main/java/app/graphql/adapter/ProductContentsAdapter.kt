package app.graphql.adapter

import app.graphql.GetGuidedProgramContentsQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

/**
 * Wraps the optional getProductContents field of GetGuidedProgramContentsQuery.
 */
object ProductContentsAdapter : b_2<GetGuidedProgramContentsQuery.Data> {
  private val RESPONSE_NAMES =
      listOf(
        "getProductContents"
      )

  override fun a(
    reader: f_2,
    customScalarAdapters: k_2
  ): GetGuidedProgramContentsQuery.Data {
    // The property is named productContents, but the wire key stays "getProductContents".
    var productContents: GetGuidedProgramContentsQuery.GetProductContents? = null
    while(true) {
      when(reader.T0(RESPONSE_NAMES)) {
        0 -> productContents =
            d_2.b(d_2.d(ProgramsQueryAdapter, false, 1, null)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // A response without getProductContents yields Data with productContents set to null, not an
    // error.
    return GetGuidedProgramContentsQuery.Data(
      productContents = productContents
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    value: GetGuidedProgramContentsQuery.Data
  ) {
    writer.q("getProductContents")
    d_2.b(d_2.d(ProgramsQueryAdapter, false, 1, null)).b(writer, customScalarAdapters,
        value.productContents)
  }
}
