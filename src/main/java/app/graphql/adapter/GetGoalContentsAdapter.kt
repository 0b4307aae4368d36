package app.graphql.adapter

import app.graphql.GetGoalContentsQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

public object GetGoalContentsAdapter : b_2<GetGoalContentsQuery.Data> {
  public val RESPONSE_NAMES: List<String> = listOf("getGoalContents")

  public override fun a(reader: f_2, customScalarAdapters: k_2):
      GetGoalContentsQuery.Data {
    var goalContents: GetGoalContentsQuery.GetGoalContents? = null

    // Stops at the first field not listed in RESPONSE_NAMES. goalContents stays null unless
    // "getGoalContents" was seen before then.
    while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> goalContents = d_2.b(d_2.d(HomeFeedAdapter)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetGoalContentsQuery.Data(
      goalContents = goalContents
    )
  }

  public override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    `value`: GetGoalContentsQuery.Data,
  ) {
    writer.q("getGoalContents")
    d_2.b(d_2.d(HomeFeedAdapter)).b(writer, customScalarAdapters, value.goalContents)

  }
}
