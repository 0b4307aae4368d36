package app.graphql.adapter

import app.graphql.SuggestedProgramsQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object SuggestedProgramsAdapter : b_2<SuggestedProgramsQuery.SuggestedProgramsData> {
  private val RESPONSE_NAMES = listOf("getSuggestedPrograms")

  override fun a(reader: f_2, customScalarAdapters: k_2):
      SuggestedProgramsQuery.SuggestedProgramsData {
    var suggestedPrograms: List<ProgramSummaryFragment?>? = null
    while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        // "getSuggestedPrograms" is parsed through the nested d_2 wrappers around
        // ProgramSummaryAdapter2. If the key never appears, the list stays null.
        0 -> suggestedPrograms =
            d_2.b(d_2.a(d_2.b(d_2.d(ProgramSummaryAdapter2, false, 1, null)))).a(reader, customScalarAdapters)
        else -> break
      }
    }
    return SuggestedProgramsQuery.SuggestedProgramsData(suggestedPrograms = suggestedPrograms)
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    value: SuggestedProgramsQuery.SuggestedProgramsData,
  ) {
    writer.q("getSuggestedPrograms")
    // Keep this chain identical to the one in a() so both directions agree on structure.
    d_2.b(d_2.a(d_2.b(d_2.d(ProgramSummaryAdapter2, false, 1, null)))).b(writer, customScalarAdapters, value.suggestedPrograms)
  }
}
