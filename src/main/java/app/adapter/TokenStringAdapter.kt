package app.adapter

import app.model.UserBadgeType

public object TokenStringAdapter : l2.b_2<UserBadgeType> {
  /**
   * The !! turns a null from reader.e() into NullPointerException before safeValueOf.
   */
  public override fun a(reader: p2.f_2, customScalarAdapters: l2.k_2): UserBadgeType =
      UserBadgeType.safeValueOf(reader.e()!!)

  public override fun b(
    writer: p2.g_2,
    customScalarAdapters: l2.k_2,
    `value`: UserBadgeType,
  ) {
    writer.h(value.rawValue)
  }
}
