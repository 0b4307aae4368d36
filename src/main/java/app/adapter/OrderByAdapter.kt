package app.adapter

import app.model.ChallengeType
import l2.b_2
import l2.k_2
import p2.f_2
import p2.g_2

object OrderByAdapter : b_2<ChallengeType> {
  override fun a(reader: f_2, customScalarAdapters: k_2): ChallengeType {
    // A null from e() throws NullPointerException instead of reaching fromRawValue.
    val rawValue = reader.e()!!
    return ChallengeType.fromRawValue(rawValue)
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    value: ChallengeType,
  ) {
    writer.h(value.rawValue)
  }
}
