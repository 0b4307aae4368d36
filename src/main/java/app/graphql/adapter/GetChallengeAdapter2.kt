package app.graphql.adapter

import app.graphql.GetActiveChallengeDetailQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

public object GetChallengeAdapter2 : b_2<GetActiveChallengeDetailQuery.Data> {
  /**
   * The response key is "getChallenge" while the property is challenge. b writes the same key, so
   * its output reads back.
   */
  public val RESPONSE_NAMES: List<String> = listOf("getChallenge")

  public override fun a(reader: f_2, customScalarAdapters: k_2):
      GetActiveChallengeDetailQuery.Data {
    var challenge: GetActiveChallengeDetailQuery.ChallengeDetail? = null

    while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> challenge = d_2.b(d_2.d(ProgramAdapter6)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Left null when "getChallenge" is absent.
    return GetActiveChallengeDetailQuery.Data(
      challenge = challenge
    )
  }

  public override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    `value`: GetActiveChallengeDetailQuery.Data,
  ) {
    writer.q("getChallenge")
    d_2.b(d_2.d(ProgramAdapter6)).b(writer, customScalarAdapters, value.challenge)

  }
}
