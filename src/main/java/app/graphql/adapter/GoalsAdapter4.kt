package app.graphql.adapter

import app.graphql.GetActiveValsaRioListQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

internal object GoalsAdapter4 : b_2<GetActiveValsaRioListQuery.ImprovementArea> {
    override fun a(reader: f_2,
            customScalarAdapters: k_2): GetActiveValsaRioListQuery.ImprovementArea {
      var goals: List<CategorySummary?>? = null
      while (true) {
        when (reader.T0(RESPONSE_KEYS)) {
          // goals is null when the key is absent, and single elements may be null too, as
          // List<CategorySummary?>? allows.
          0 -> goals =
              d_2.b(d_2.a(d_2.b(d_2.d(CategorySummaryAdapter, false, 1, null)))).a(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetActiveValsaRioListQuery.ImprovementArea(
        goals = goals
      )
    }

    override fun b(
      writer: g_2,
      customScalarAdapters: k_2,
      value: GetActiveValsaRioListQuery.ImprovementArea
    ) {
      writer.q("goals")
      // This nested wrapper chain must match the one in a exactly.
      d_2.b(d_2.a(d_2.b(d_2.d(CategorySummaryAdapter, false, 1, null)))).b(writer, customScalarAdapters,
          value.goals)
    }

	private val RESPONSE_KEYS = listOf("goals")
}
