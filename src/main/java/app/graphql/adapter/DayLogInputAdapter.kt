package app.graphql.adapter

import app.adapter.DirectionAdapter
import app.graphql.ProgressChallengeAbandonMutation
import l2.b0_2
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object DayLogInputAdapter : b_2<ProgressChallengeAbandonMutation> {
  /**
   * Reading always throws: this adapter only writes the mutation's variables.
   */
  override fun a(reader: f_2, customScalarAdapters: k_2):
      ProgressChallengeAbandonMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    value: ProgressChallengeAbandonMutation
  ) {
    writeInput(writer, customScalarAdapters, value)
  }

  fun writeInput(
    `writer`: g_2,
    customScalarAdapters: k_2,
    `value`: ProgressChallengeAbandonMutation,
  ) {
    `writer`.q("id")
    d_2.a.b(`writer`, customScalarAdapters, `value`.id)
    // status is written only when it is a b0_2.c_2; otherwise the key is left out entirely. id and
    // activeDay are always written.
    if (`value`.status is b0_2.c_2) {
      `writer`.q("status")
      d_2.e(d_2.b(DirectionAdapter)).d(`writer`,
          customScalarAdapters, `value`.status)
    }
    `writer`.q("activeDay")
    d_2.b.b(`writer`, customScalarAdapters, `value`.activeDay)
  }
}
