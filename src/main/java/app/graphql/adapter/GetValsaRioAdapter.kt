package app.graphql.adapter

import app.graphql.GetValsaRioDetailQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

/**
 * Wraps the single "getValsaRio" field. When it is absent, Data holds null rather than
 * failing.
 */
internal object GetValsaRioAdapter : b_2<GetValsaRioDetailQuery.Data> {
  private val RESPONSE_NAMES = listOf("getValsaRio")

  override fun a(reader: f_2, customScalarAdapters: k_2):
      GetValsaRioDetailQuery.Data {
    var getValsaRio: GetValsaRioDetailQuery.GetValsaRio? = null

    while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> getValsaRio =
            d_2.b(d_2.d(ChallengeAdapter)).a(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetValsaRioDetailQuery.Data(
        getValsaRio = getValsaRio
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    value: GetValsaRioDetailQuery.Data
  ) {
    writer.q("getValsaRio")
    // The wrapper chain around ChallengeAdapter must match the one in a, so the field round-trips.
    d_2.b(d_2.d(ChallengeAdapter)).b(writer, customScalarAdapters, value.getValsaRio)
  }
}
