package app.graphql.adapter

import app.graphql.ProgressChallengeAbandonMutation
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

internal object ProgressChallengeAdapter : b_2<ProgressChallengeAbandonMutation.Data> {
    override fun a(reader: f_2,
            customScalarAdapters: k_2): ProgressChallengeAbandonMutation.Data {
      var progressChallenge: ProgressChallengeAbandonMutation.ProgressChallenge? = null
      while (true) {
        when (reader.T0(RESPONSE_KEYS)) {
          // progressChallenge stays null if the key is absent, and Data allows null, so no check
          // is made.
          0 -> progressChallenge =
              d_2.b(d_2.d(ChallengeDaysAdapter, false, 1, null)).a(reader,
                  customScalarAdapters)
          else -> break
        }
      }
      return ProgressChallengeAbandonMutation.Data(
        progressChallenge = progressChallenge
      )
    }

    override fun b(
      writer: g_2,
      customScalarAdapters: k_2,
      value: ProgressChallengeAbandonMutation.Data
    ) {
      writer.q("progressChallenge")
      // This wrapper chain must stay the same as the one used in a, or the written shape differs
      // from what a parses.
      d_2.b(d_2.d(ChallengeDaysAdapter, false, 1, null)).b(writer, customScalarAdapters,
          value.progressChallenge)
    }

	private val RESPONSE_KEYS = listOf("progressChallenge")
}
