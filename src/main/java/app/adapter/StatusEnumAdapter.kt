package app.adapter

import app.model.MeasurementType
import l2.b_2
import l2.k_2
import p2.f_2
import p2.g_2

object StatusEnumAdapter : b_2<MeasurementType> {
  override fun a(reader: f_2, customScalarAdapters: k_2): MeasurementType {
    // A null from e() throws NullPointerException before reaching fromRawValue.
    val rawValue = reader.e()!!
    return MeasurementType.fromRawValue(rawValue)
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    value: MeasurementType,
  ) {
    writer.h(value.rawValue)
  }
}
