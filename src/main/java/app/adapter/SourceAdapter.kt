package app.adapter

import app.model.UserDevice
import l2.b_2
import l2.k_2
import p2.f_2
import p2.g_2

object SourceAdapter : b_2<UserDevice> {
  override fun a(reader: f_2, customScalarAdapters: k_2): UserDevice {
    // A null from e() throws NullPointerException here, so fromRawValue never sees it.
    val rawValue = reader.e()!!
    return UserDevice.fromRawValue(rawValue)
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    value: UserDevice,
  ) {
    writer.h(value.rawValue)
  }
}
