package app.graphql.adapter

import app.graphql.GetChallengeProgressListQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

/**
 * The payload is kept as untyped Any?, so its structure is not checked here.
 */
object ChallengeProgressListAdapter : b_2<GetChallengeProgressListQuery.Data> {
  private val RESPONSE_NAMES =
      listOf(
        "getChallengeProgressList"
      )

  override fun a(
    reader: f_2,
    customScalarAdapters: k_2
  ): GetChallengeProgressListQuery.Data {
    var challengeProgressList: Any? = null
    while(true) {
      when(reader.T0(RESPONSE_NAMES)) {
        // Callers must cast or inspect challengeProgressList themselves.
        0 -> challengeProgressList = d_2.m.a(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetChallengeProgressListQuery.Data(
      challengeProgressList = challengeProgressList
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    value: GetChallengeProgressListQuery.Data
  ) {
    writer.q("getChallengeProgressList")
    // Writes the value back under the same getChallengeProgressList key, without checking its
    // type.
    d_2.m.b(writer, customScalarAdapters, value.challengeProgressList)
  }
}
