package app.graphql.adapter

import app.graphql.SuggestedProgramsQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object IdOnlyAdapter5 : b_2<SuggestedProgramsQuery.ValsaRio> {
  private val RESPONSE_NAMES = listOf("id")

  override fun a(reader: f_2, customScalarAdapters: k_2):
      SuggestedProgramsQuery.ValsaRio {
    var _id: String? = null
    loop@ while (true) {
      // Only branch 0 exists, so any other result ends the loop.
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> _id = d_2.a.a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // id is asserted, so a ValsaRio without an id throws NullPointerException instead of
    // yielding a null id.
    return SuggestedProgramsQuery.ValsaRio(
        id = _id!!
    )
  }

  override fun b(
      writer: g_2,
      customScalarAdapters: k_2,
      value: SuggestedProgramsQuery.ValsaRio,
  ) {
    writer.q("id")
    d_2.a.b(writer, customScalarAdapters, value.id)
  }
}
