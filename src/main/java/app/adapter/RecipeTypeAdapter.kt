package app.adapter

import app.model.CommunityType
import l2.b_2
import l2.k_2
import p2.f_2
import p2.g_2

object RecipeTypeAdapter : b_2<CommunityType> {
  override fun a(reader: f_2, customScalarAdapters: k_2): CommunityType {
    // A null from e() throws NullPointerException before fromRawValue runs.
    val rawValue = reader.e()!!
    return CommunityType.fromRawValue(rawValue)
  }

  override fun b(writer: g_2, customScalarAdapters: k_2, value: CommunityType) {
    writer.h(value.rawValue)
  }
}
