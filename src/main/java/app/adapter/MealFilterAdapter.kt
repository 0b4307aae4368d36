package app.adapter

import app.model.UserInputReplyType
import l2.b_2
import l2.k_2
import p2.f_2
import p2.g_2

object MealFilterAdapter : b_2<UserInputReplyType> {
  override fun a(reader: f_2, customScalarAdapters: k_2): UserInputReplyType {
    // A null from e() is rejected by !! with NullPointerException, never mapped.
    val rawValue = reader.e()!!
    return UserInputReplyType.fromRawValue(rawValue)
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    value: UserInputReplyType,
  ) {
    writer.h(value.rawValue)
  }
}
