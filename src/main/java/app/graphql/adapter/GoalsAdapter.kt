package app.graphql.adapter

import app.graphql.GetGoalContentsQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

/**
 * goals is List<LocalizedLabel?>?, so both the list and its entries may be null. A missing key
 * leaves the whole list null.
 */
object GoalsAdapter : b_2<GetGoalContentsQuery.ImprovementArea> {
	private val RESPONSE_KEYS = listOf("goals")

	override fun b(writer: g_2, customScalarAdapters: k_2, value: GetGoalContentsQuery.ImprovementArea) = write(writer, customScalarAdapters, value)

	override fun a(reader: f_2, customScalarAdapters: k_2): GetGoalContentsQuery.ImprovementArea {
				var goals: List<GetGoalContentsQuery.LocalizedLabel?>? = null

				while (true) {
					when (reader.T0(RESPONSE_KEYS)) {
						// Read and write build the same nested wrapper chain, so change both
						// together.
						0 -> goals = d_2.b(d_2.a(d_2.b(d_2.c(LocalizedLabelAdapter, false)))).a(reader, customScalarAdapters)
						else -> break
					}
				}

				return GetGoalContentsQuery.ImprovementArea(
					goals = goals
				)
	}

	fun write(writer: g_2, customScalarAdapters: k_2, value: GetGoalContentsQuery.ImprovementArea) {
		writer.q("goals")
		d_2.b(d_2.a(d_2.b(d_2.c(LocalizedLabelAdapter, false)))).b(writer, customScalarAdapters, value.goals)
	}
}
