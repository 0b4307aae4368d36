package app.graphql.adapter

import app.graphql.GetCorporateLeaderboardQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object PaginationInputAdapter : b_2<GetCorporateLeaderboardQuery> {
	override fun b(writer: g_2, customScalarAdapters: k_2, value: GetCorporateLeaderboardQuery) = write(writer, customScalarAdapters, value)

	/**
	 * This adapter is input-only, so reading always throws IllegalStateException.
	 */
	override fun a(reader: f_2, customScalarAdapters: k_2): GetCorporateLeaderboardQuery {
		throw IllegalStateException("Input type used in output position")
	}

	/**
	 * page and pageSize are always written, in that order, with no presence check.
	 */
	fun write(writer: g_2, customScalarAdapters: k_2, value: GetCorporateLeaderboardQuery) {
		writer.q("page") // field name:0
		d_2.b.b(writer, customScalarAdapters, value.page)
		writer.q("pageSize") // field name:1
		d_2.b.b(writer, customScalarAdapters, value.pageSize)
	}
}
