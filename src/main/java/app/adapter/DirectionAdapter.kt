package app.adapter

import app.model.ChallengeProgressionStatus
import l2.b_2
import l2.k_2
import p2.f_2
import p2.g_2

object DirectionAdapter : b_2<ChallengeProgressionStatus> {
  override fun a(reader: f_2, customScalarAdapters: k_2): ChallengeProgressionStatus {
    // A null from e() throws NullPointerException; b passes rawValue back, so rawValue and
    // fromRawValue must stay consistent.
    val rawValue = reader.e()!!
    return ChallengeProgressionStatus.fromRawValue(rawValue)
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    value: ChallengeProgressionStatus,
  ) {
    writer.h(value.rawValue)
  }
}
