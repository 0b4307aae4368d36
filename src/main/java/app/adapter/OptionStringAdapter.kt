package app.adapter

import app.model.NoteMood

public object OptionStringAdapter : l2.b_2<NoteMood> {
  /**
   * A null from reader.e() throws NullPointerException before safeValueOf runs.
   */
  public override fun a(reader: p2.f_2, customScalarAdapters: l2.k_2): NoteMood =
      NoteMood.safeValueOf(reader.e()!!)

  public override fun b(
    writer: p2.g_2,
    customScalarAdapters: l2.k_2,
    `value`: NoteMood,
  ) {
    writer.h(value.rawValue)
  }
}
