package app.graphql.adapter

import app.graphql.GetCompletedChallengesQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

public object GetUserFinishedListAdapter : b_2<GetCompletedChallengesQuery.Data> {
  public val RESPONSE_NAMES: List<String> = listOf("getUserFinishedList")

  public override fun a(reader: f_2, customScalarAdapters: k_2):
      GetCompletedChallengesQuery.Data {
    var userFinishedList: GetCompletedChallengesQuery.GetUserFinishedList? = null

    while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        // The key "getUserFinishedList" maps to the property userFinishedList. An absent key
        // leaves it null, and a later duplicate overwrites an earlier one.
        0 -> userFinishedList = d_2.b(d_2.d(NextStepAdapter)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetCompletedChallengesQuery.Data(
      userFinishedList = userFinishedList
    )
  }

  public override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    `value`: GetCompletedChallengesQuery.Data,
  ) {
    writer.q("getUserFinishedList")
    d_2.b(d_2.d(NextStepAdapter)).b(writer, customScalarAdapters, value.userFinishedList)

  }
}
