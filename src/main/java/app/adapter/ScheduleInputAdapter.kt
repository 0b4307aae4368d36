package app.adapter

import app.model.TaskProgressionInput

public object ScheduleInputAdapter : l2.b_2<TaskProgressionInput> {
  /**
   * This is input-only. a() always throws IllegalStateException.
   */
  public override fun a(reader: p2.f_2, customScalarAdapters: l2.k_2): TaskProgressionInput {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun b(
    writer: p2.g_2,
    customScalarAdapters: l2.k_2,
    `value`: TaskProgressionInput,
  ) {
    // id is always written. Every other field below is skipped unless it is an l2.b0_2.c_2, and
    // then its key is absent altogether.
    writer.q("id")
    l2.d_2.a.b(writer, customScalarAdapters, value.id)
    if (value.status is l2.b0_2.c_2) {
      writer.q("status")
      l2.d_2.e(l2.d_2.b(DirectionAdapter)).d(writer, customScalarAdapters, value.status)
    }
    if (value.directive is l2.b0_2.c_2) {
      writer.q("directive")
      l2.d_2.e(l2.d_2.b(l2.d_2.d(DirectiveAdapter, false))).d(writer, customScalarAdapters,
          value.directive)
    }
    if (value.activeTimeFrameStatus is l2.b0_2.c_2) {
      writer.q("activeTimeFrameStatus")
      // CountingStringAdapter encodes this field, and its b() writes each TimeFrameStatusInput's
      // rawValue.
      l2.d_2.e(l2.d_2.b(CountingStringAdapter)).d(writer, customScalarAdapters,
          value.activeTimeFrameStatus)
    }
    if (value.startDate is l2.b0_2.c_2) {
      writer.q("startDate")
      l2.d_2.e(l2.d_2.i).d(writer, customScalarAdapters, value.startDate)
    }
    if (value.duration is l2.b0_2.c_2) {
      writer.q("duration")
      l2.d_2.e(l2.d_2.k).d(writer, customScalarAdapters, value.duration)
    }
    if (value.counting is l2.b0_2.c_2) {
      writer.q("counting")
      l2.d_2.e(l2.d_2.l).d(writer, customScalarAdapters, value.counting)
    }
  }
}
