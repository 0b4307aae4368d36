/*
 * Converts the result of ProgressProgramValsaRioMutation, an object carrying only an optional id
 * string, between JSON and Kotlin. fromJson loops over the keys until selectName finds none it
 * knows, then builds the result, and write emits the id key, as JSON null when the value is null.
 */
package app.graphql.adapter

import app.graphql.ProgressProgramValsaRioMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdAdapter : Adapter<ProgressProgramValsaRioMutation.ProgressProgramValsaRio> {
	private val RESPONSE_KEYS = listOf("id")

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgressProgramValsaRioMutation.ProgressProgramValsaRio) = write(writer, customScalarAdapters, value)

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgressProgramValsaRioMutation.ProgressProgramValsaRio {
				var id: String? = null

				while (true) {
					when (reader.selectName(RESPONSE_KEYS)) {
						// Read with NullableStringAdapter, so a missing or null id yields an
						// object with id = null rather than an exception.
						0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
						else -> break
					}
				}

				return ProgressProgramValsaRioMutation.ProgressProgramValsaRio(
					id = id
				)
	}

	fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgressProgramValsaRioMutation.ProgressProgramValsaRio) {
		writer.name("id")
		NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
	}
}
