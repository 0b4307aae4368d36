package app.graphql.adapter

import app.graphql.GetGoalChallengeContentsQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object ContentsAdapter : b_2<GetGoalChallengeContentsQuery.Data> {
  /**
   * The wire name is "getContents" while the property is contents. Both a() and b() must keep that
   * spelling.
   */
  private val FIELD_NAMES: List<String> = listOf("getContents")

  override fun a(reader: f_2, customScalarAdapters: k_2):
      GetGoalChallengeContentsQuery.Data {
    var contents: List<GetGoalChallengeContentsQuery.Goal?>? = null

    while (true) {
      when (reader.T0(FIELD_NAMES)) {
        0 ->
            contents = d_2.b(d_2.a(d_2.b(d_2.d(GoalAdapter3, false, 1, null)))).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // contents stays null if "getContents" never arrived, since no !! guards it.
    return GetGoalChallengeContentsQuery.Data(
        contents = contents
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    `value`: GetGoalChallengeContentsQuery.Data
  ) {
    writer.q("getContents")
    d_2.b(d_2.a(d_2.b(d_2.d(GoalAdapter3, false, 1, null)))).b(writer,
        customScalarAdapters, value.contents)
  }
}
