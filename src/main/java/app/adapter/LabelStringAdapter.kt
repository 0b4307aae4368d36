package app.adapter

import app.model.ProgramProgressionStatus

public object LabelStringAdapter : l2.b_2<ProgramProgressionStatus> {
  /**
   * A null from reader.e() throws NullPointerException here, so safeValueOf never sees null.
   */
  public override fun a(reader: p2.f_2, customScalarAdapters: l2.k_2): ProgramProgressionStatus =
      ProgramProgressionStatus.safeValueOf(reader.e()!!)

  public override fun b(
    writer: p2.g_2,
    customScalarAdapters: l2.k_2,
    `value`: ProgramProgressionStatus,
  ) {
    writer.h(value.rawValue)
  }
}
