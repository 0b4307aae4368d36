package app.adapter

import app.model.SocialPlatform

public object GroupStringAdapter : l2.b_2<SocialPlatform> {
  /**
   * The !! turns a null read into a NullPointerException before safeValueOf.
   */
  public override fun a(reader: p2.f_2, customScalarAdapters: l2.k_2): SocialPlatform =
      SocialPlatform.safeValueOf(reader.e()!!)

  public override fun b(
    writer: p2.g_2,
    customScalarAdapters: l2.k_2,
    `value`: SocialPlatform,
  ) {
    writer.h(value.rawValue)
  }
}
