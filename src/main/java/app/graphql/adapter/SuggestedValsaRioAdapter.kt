package app.graphql.adapter

import app.graphql.SuggestedValsaRioListQuery.Data
import app.graphql.SuggestedValsaRioListQuery.Suggestion
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object SuggestedValsaRioAdapter : b_2<Data> {
  private val RESPONSE_NAMES = listOf("getSuggestedValsaRioList")

  override fun a(reader: f_2, customScalarAdapters: k_2): Data {
    var suggestions: List<Suggestion?>? = null
    while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        // This is the same nested adapter chain as in b; change both together so reads and writes
        // agree.
        0 -> suggestions =
            d_2.b(d_2.a(d_2.b(d_2.d(ProfileFieldsAdapter, false, 1, null)))).a(reader, customScalarAdapters)
        else -> break
      }
    }

    // suggestions stays null when the key never appears.
    return Data(
        suggestions = suggestions
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    value: Data
  ) {
    writer.q("getSuggestedValsaRioList")
    d_2.b(d_2.a(d_2.b(d_2.d(ProfileFieldsAdapter, false, 1, null)))).b(writer, customScalarAdapters,
        value.suggestions)
  }
}
