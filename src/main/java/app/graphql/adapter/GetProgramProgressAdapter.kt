package app.graphql.adapter

import app.graphql.GetProgramProgressQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

internal object GetProgramProgressAdapter : b_2<GetProgramProgressQuery.Data> {
  private val RESPONSE_NAMES = listOf("getProgramProgress")

  /**
   * A missing "getProgramProgress" yields Data with a null field, not an exception.
   */
  override fun a(reader: f_2, customScalarAdapters: k_2):
      GetProgramProgressQuery.Data {
    var getProgramProgress: GetProgramProgressQuery.GetProgramProgress? = null

    while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> getProgramProgress =
            d_2.b(d_2.d(ValsaRioAdapter2)).a(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetProgramProgressQuery.Data(
        getProgramProgress = getProgramProgress
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    value: GetProgramProgressQuery.Data
  ) {
    writer.q("getProgramProgress")
    // Must use the same wrapper chain around ValsaRioAdapter2 as a, so written data reads
    // back the same.
    d_2.b(d_2.d(ValsaRioAdapter2)).b(writer, customScalarAdapters,
        value.getProgramProgress)
  }
}
