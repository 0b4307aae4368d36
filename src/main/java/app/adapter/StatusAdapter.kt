package app.adapter

import app.model.ValsaRioProgressionStatus
import l2.b_2
import l2.k_2
import p2.f_2
import p2.g_2

/**
 * SessionInputAdapter wraps this adapter for status, so changes here alter that output too.
 */
object StatusAdapter : b_2<ValsaRioProgressionStatus> {
  override fun a(reader: f_2, customScalarAdapters: k_2): ValsaRioProgressionStatus {
    val rawValue = reader.e()!!
    // A null from e() throws NullPointerException before fromRawValue.
    return ValsaRioProgressionStatus.fromRawValue(rawValue)
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    value: ValsaRioProgressionStatus,
  ) {
    writer.h(value.rawValue)
  }
}
