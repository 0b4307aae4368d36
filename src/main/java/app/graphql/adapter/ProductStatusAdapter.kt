package app.graphql.adapter

import app.graphql.ProgressValsaRioMutation
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

public object ProductStatusAdapter: b_2<ProgressValsaRioMutation.ProgressValsaRio> {
  /**
   * Branch numbers follow this order: 0 is id, 1 is status.
   */
  private val STATUS_KEYS = listOf("id", "status")

  override fun a(reader: f_2, customScalarAdapters: k_2):
      ProgressValsaRioMutation.ProgressValsaRio {
    var id: String? = null
    // status is held as a String?; no allowed values are checked here.
    var status: String? = null
    while (true) {
      when (reader.T0(STATUS_KEYS)) {
        0 -> id = d_2.i.a(reader, customScalarAdapters)
        1 -> status = d_2.i.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Neither field is required; absent keys leave them null.
    return ProgressValsaRioMutation.ProgressValsaRio(
      id = id,
      status = status
    )
  }

  override fun b(writer: g_2, customScalarAdapters: k_2, value: ProgressValsaRioMutation.ProgressValsaRio) {
    writer.q("id")
    d_2.i.b(writer, customScalarAdapters, value.id)
    writer.q("status")
    d_2.i.b(writer, customScalarAdapters, value.status)
  }
}
