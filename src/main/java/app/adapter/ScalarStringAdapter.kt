package app.adapter

import app.model.Gender2
import l2.b_2
import l2.k_2
import p2.f_2
import p2.g_2

object ScalarStringAdapter : b_2<Gender2> {
  override fun a(reader: f_2, customScalarAdapters: k_2): Gender2 {
    // A null from e() throws NullPointerException before fromRawValue.
    val rawValue = reader.e()!!
    return Gender2.fromRawValue(rawValue)
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    value: Gender2,
  ) {
    writer.h(value.rawValue)
  }
}
