package app.adapter

import app.model.TimeFrameCycleType

public object ItemStringAdapter : l2.b_2<TimeFrameCycleType> {
  /**
   * A null from reader.e() throws NullPointerException at !!, before safeValueOf.
   */
  public override fun a(reader: p2.f_2, customScalarAdapters: l2.k_2): TimeFrameCycleType =
      TimeFrameCycleType.safeValueOf(reader.e()!!)

  public override fun b(
    writer: p2.g_2,
    customScalarAdapters: l2.k_2,
    `value`: TimeFrameCycleType,
  ) {
    writer.h(value.rawValue)
  }
}
