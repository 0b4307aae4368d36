/*
 * Converts a Goal3 record of the active-challenge detail query between JSON and Kotlin: fromJson
 * gathers the three keys into local variables before building the object, and write emits the same
 * three keys in RESPONSE_KEYS order, so its output reads back to the same field values.
 */
package app.graphql.adapter

import app.graphql.GetActiveChallengeDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CategoryAdapter2 : Adapter<GetActiveChallengeDetailQuery.Goal3> {
	/**
	 * The when branches in fromJson match on positions in this list, so reordering or inserting a
	 * key shifts every branch after it.
	 */
	private val RESPONSE_KEYS = listOf("id", "name", "en_name")

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetActiveChallengeDetailQuery.Goal3) = write(writer, customScalarAdapters, value)

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetActiveChallengeDetailQuery.Goal3 {
				var id: String? = null
				var name: String? = null
				var enName: String? = null

				// Keys may arrive in any order, and a repeated key overwrites the earlier value;
				// the else branch, taken when selectName gives no index into RESPONSE_KEYS, is the
				// only exit.
				while (true) {
					when (reader.selectName(RESPONSE_KEYS)) {
						0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
						1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
						2 -> enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
						else -> break
					}
				}

				// id!! throws NullPointerException when the id key never appeared, while name and
				// en_name may stay null.
				return GetActiveChallengeDetailQuery.Goal3(
					id = id!!,
					name = name,
					en_name = enName
				)
	}

	/**
	 * Writes only name/value pairs, with no beginObject or endObject, so the caller must already
	 * have opened the enclosing object.
	 */
	fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetActiveChallengeDetailQuery.Goal3) {
		writer.name("id") // field name:0
		StringAdapter.toJson(writer, customScalarAdapters, value.id)
		writer.name("name") // field name:1
		NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
		writer.name("en_name") // field name:2
		NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)
	}
}
