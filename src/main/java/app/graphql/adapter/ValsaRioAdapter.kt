package app.graphql.adapter

import app.graphql.GetMyDaySuggestionsQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

internal object ValsaRioAdapter : b_2<GetMyDaySuggestionsQuery.ProgramSchedule> {
  private val RESPONSE_NAMES = listOf("valsaRio")

  /**
   * A missing "valsaRio" leaves null, since no field here is forced with !!.
   */
  override fun a(reader: f_2, customScalarAdapters: k_2): GetMyDaySuggestionsQuery.ProgramSchedule {
    var valsaRio: GetMyDaySuggestionsQuery.ValsaRio? = null
    while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> valsaRio = d_2.b(d_2.d(SingleIdAdapter)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetMyDaySuggestionsQuery.ProgramSchedule(
        valsaRio = valsaRio
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    value: GetMyDaySuggestionsQuery.ProgramSchedule
  ) {
    writer.q("valsaRio")
    // Must wrap SingleIdAdapter exactly as the read side does, or written output will not read
    // back the same.
    d_2.b(d_2.d(SingleIdAdapter)).b(writer, customScalarAdapters, value.valsaRio)
  }
}
