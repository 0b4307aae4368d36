package app.adapter

import app.model.NotificationIconType

public object DirectiveStringAdapter : l2.b_2<NotificationIconType> {
  /**
   * The !! makes a null from reader.e() fail with NullPointerException instead of reaching
   * safeValueOf.
   */
  public override fun a(reader: p2.f_2, customScalarAdapters: l2.k_2): NotificationIconType =
      NotificationIconType.safeValueOf(reader.e()!!)

  public override fun b(
    writer: p2.g_2,
    customScalarAdapters: l2.k_2,
    `value`: NotificationIconType,
  ) {
    writer.h(value.rawValue)
  }
}
