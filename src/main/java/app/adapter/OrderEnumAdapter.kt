package app.adapter

import app.model.UserInputType
import l2.b_2
import l2.k_2
import p2.f_2
import p2.g_2

object OrderEnumAdapter : b_2<UserInputType> {
  override fun a(reader: f_2, customScalarAdapters: k_2): UserInputType {
    // A null from e() throws NullPointerException rather than reaching fromRawValue.
    val rawValue = reader.e()!!
    return UserInputType.fromRawValue(rawValue)
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    value: UserInputType,
  ) {
    writer.h(value.rawValue)
  }
}
