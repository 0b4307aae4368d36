package app.graphql.adapter

import app.graphql.ProgressValsaRioMutation
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

public object ProgressValsaRioAdapter : b_2<ProgressValsaRioMutation.Data> {
  public val RESPONSE_NAMES: List<String> = listOf("progressValsaRio")

  public override fun a(reader: f_2, customScalarAdapters: k_2):
      ProgressValsaRioMutation.Data {
    var progressValsaRio: ProgressValsaRioMutation.ProgressValsaRio? = null

    while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        // Index 0 is the position of "progressValsaRio" in RESPONSE_NAMES, so reordering that
        // list changes which branch runs.
        0 -> progressValsaRio =
            d_2.b(d_2.d(ProductStatusAdapter)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // An absent field yields null progressValsaRio, because nothing here asserts presence.
    return ProgressValsaRioMutation.Data(
      progressValsaRio = progressValsaRio
    )
  }

  public override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    `value`: ProgressValsaRioMutation.Data,
  ) {
    writer.q("progressValsaRio")
    d_2.b(d_2.d(ProductStatusAdapter)).b(writer, customScalarAdapters, value.progressValsaRio)

  }
}
