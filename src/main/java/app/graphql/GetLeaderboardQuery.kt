/*
 * Describes the paged getLeaderboard query. page and pageSize become required Int variables
 * written by PageInputAdapter, and LeaderboardAdapter turns the reply into a nullable list of
 * GetLeaderboard rows.
 */
package app.graphql

import app.graphql.adapter.LeaderboardAdapter
import app.graphql.adapter.PageInputAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class GetLeaderboardQuery(
	val page: Int,
	val pageSize: Int
) : Query<GetLeaderboardQuery.Data> {
	override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
		PageInputAdapter.toJson(writer, customScalarAdapters, this)
	}

	override fun adapter() = LeaderboardAdapter.obj()

	override fun id(): String = "92d75e7fee2d69218ab6a37de0fd888a2a4367a5573087a827b26e7d208f938d"

	override fun document(): String = Companion.document()

	override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()
	override fun name(): String = "getLeaderboard"

	/**
	 * getLeaderboard is nullable, so a null list and an empty list are separate cases for callers.
	 */
	data class Data(val getLeaderboard: List<GetLeaderboard>?) : Query.Data

	/**
	 * Holds one leaderboard entry, and only id is non-null. totalHealthyCoins arrives as a String
	 * rather than a number, so callers must convert it before doing arithmetic or sorting.
	 */
	data class GetLeaderboard(
		val id: String,
		val firstName: String?,
		val lastName: String?,
		val totalHealthyCoins: String?,
		val profilePhoto: String?,
		val leaderboardRank: Int?,
		val corporateLeaderboardRank: Int?
	)

	companion object {
		fun document(): String =
			"query getLeaderboard(${'$'}page: Int!, ${'$'}pageSize: Int!) { getLeaderboard(page: ${'$'}page, pageSize: ${'$'}pageSize) { id firstName lastName totalHealthyCoins profilePhoto leaderboardRank corporateLeaderboardRank } }"
	}
}
