package app.adapter

import app.model.TimelineGroup

public object RegionStringAdapter : l2.b_2<TimelineGroup> {
  /**
   * A null from reader.e() throws NullPointerException at !!, before safeValueOf.
   */
  public override fun a(reader: p2.f_2, customScalarAdapters: l2.k_2): TimelineGroup =
      TimelineGroup.safeValueOf(reader.e()!!)

  public override fun b(
    writer: p2.g_2,
    customScalarAdapters: l2.k_2,
    `value`: TimelineGroup,
  ) {
    writer.h(value.rawValue)
  }
}
