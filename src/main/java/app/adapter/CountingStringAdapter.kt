package app.adapter

import app.model.TimeFrameStatusInput

public object CountingStringAdapter : l2.b_2<TimeFrameStatusInput> {
  /**
   * A null read throws NullPointerException. ScheduleInputAdapter also writes
   * activeTimeFrameStatus through this adapter.
   */
  public override fun a(reader: p2.f_2, customScalarAdapters: l2.k_2): TimeFrameStatusInput =
      TimeFrameStatusInput.safeValueOf(reader.e()!!)

  public override fun b(
    writer: p2.g_2,
    customScalarAdapters: l2.k_2,
    `value`: TimeFrameStatusInput,
  ) {
    writer.h(value.rawValue)
  }
}
