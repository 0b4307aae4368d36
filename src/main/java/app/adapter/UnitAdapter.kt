package app.adapter

import app.model.NextType
import l2.b_2
import l2.k_2
import p2.f_2
import p2.g_2

object UnitAdapter : b_2<NextType> {
  override fun a(reader: f_2, customScalarAdapters: k_2): NextType {
    // A null from e() throws NullPointerException before fromRawValue.
    val rawValue = reader.e()!!
    return NextType.fromRawValue(rawValue)
  }

  override fun b(writer: g_2, customScalarAdapters: k_2, value: NextType) {
    writer.h(value.rawValue)
  }
}
