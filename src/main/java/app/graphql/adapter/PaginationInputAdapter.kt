/*
 * Serializes the page and pageSize values of GetCorporateLeaderboardQuery; this adapter works only
 * in the writing direction.
 */
package app.graphql.adapter

import app.graphql.GetCorporateLeaderboardQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PaginationInputAdapter : Adapter<GetCorporateLeaderboardQuery> {
	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCorporateLeaderboardQuery) = write(writer, customScalarAdapters, value)

	/**
	 * Always throws IllegalStateException, so this adapter can serialize values but never parse
	 * them.
	 */
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCorporateLeaderboardQuery {
		throw IllegalStateException("Input type used in output position")
	}

	/**
	 * Both values go through IntAdapter as non-null Ints and are always written, page first and
	 * then pageSize.
	 */
	fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCorporateLeaderboardQuery) {
		writer.name("page") // field name:0
		IntAdapter.toJson(writer, customScalarAdapters, value.page)
		writer.name("pageSize") // field name:1
		IntAdapter.toJson(writer, customScalarAdapters, value.pageSize)
	}
}
