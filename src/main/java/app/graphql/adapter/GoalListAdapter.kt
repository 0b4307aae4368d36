package app.graphql.adapter

import app.graphql.GetGoalChallengeContentsQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

internal object GoalListAdapter : b_2<GetGoalChallengeContentsQuery.ImprovementArea> {
    override fun a(reader: f_2,
            customScalarAdapters: k_2): GetGoalChallengeContentsQuery.ImprovementArea {
      var goals: List<NamedItem?>? = null
      while (true) {
        when (reader.T0(RESPONSE_KEYS)) {
          // A missing "goals" leaves null. Elements may also be null, per List<NamedItem?>?.
          0 -> goals =
              d_2.b(d_2.a(d_2.b(d_2.d(NamedItemAdapter6, false, 1, null)))).a(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetGoalChallengeContentsQuery.ImprovementArea(
        goals = goals
      )
    }

    override fun b(
      writer: g_2,
      customScalarAdapters: k_2,
      value: GetGoalChallengeContentsQuery.ImprovementArea
    ) {
      writer.q("goals")
      // Writes with the same chain around NamedItemAdapter6 that a uses.
      d_2.b(d_2.a(d_2.b(d_2.d(NamedItemAdapter6, false, 1, null)))).b(writer, customScalarAdapters,
          value.goals)
    }

	private val RESPONSE_KEYS = listOf("goals")
}
