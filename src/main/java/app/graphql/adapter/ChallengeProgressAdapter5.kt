package app.graphql.adapter

import app.graphql.ArchivedLifeQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

public object ChallengeProgressAdapter5 : b_2<ArchivedLifeQuery.ChallengeProgress> {
  public val RESPONSE_NAMES: List<String> = listOf("challenge", "progress")

  public override fun a(reader: f_2, customScalarAdapters: k_2):
      ArchivedLifeQuery.ChallengeProgress {
    var challenge: ArchivedLifeQuery.ChallengeRef? = null
    var progress: Int? = null

    while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        // The same adapter and the same true flag are passed in b; the read and write calls must
        // stay matched.
        0 -> challenge = d_2.c(TypenameWrapperAdapter3, true)
            .a(reader, customScalarAdapters)
        1 -> progress = d_2.b.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both fields are required, so if either key never arrives, !! throws NullPointerException.
    // Indexes 0 and 1 follow RESPONSE_NAMES order.
    return ArchivedLifeQuery.ChallengeProgress(
      challenge = challenge!!,
      progress = progress!!
    )
  }

  public override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    `value`: ArchivedLifeQuery.ChallengeProgress,
  ) {
    writer.q("challenge")
    d_2.c(TypenameWrapperAdapter3, true).b(writer, customScalarAdapters, value.challenge)
    writer.q("progress")
    d_2.b.b(writer, customScalarAdapters, value.progress)
  }
}
