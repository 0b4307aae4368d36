/*
 * Converts the progress entry of ArchivedLifeQuery, which pairs a nested ValsaRioRef with an
 * integer progress value, between JSON and Kotlin. fromJson collects both keys in any order before
 * constructing the result, and write emits them in RESPONSE_KEYS order.
 */
package app.graphql.adapter

import app.graphql.ArchivedLifeQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ChallengeProgressAdapter : Adapter<ArchivedLifeQuery.ValsaRioProgress> {
	private val RESPONSE_KEYS = listOf("valsaRio", "progress")

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArchivedLifeQuery.ValsaRioProgress) = write(writer, customScalarAdapters, value)

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArchivedLifeQuery.ValsaRioProgress {
				var valsaRio: ArchivedLifeQuery.ValsaRioRef? = null
				var progress: Int? = null

				while (true) {
					when (reader.selectName(RESPONSE_KEYS)) {
						// obj(true) requests the buffered form of the object wrapper around
						// ValsaRioRefAdapter; write uses the same form, so both directions match.
						0 -> valsaRio = ValsaRioRefAdapter.obj(true).fromJson(reader, customScalarAdapters)
						// IntAdapter yields a non-null Int, unlike the nullable adapters used for
						// optional fields elsewhere in this package.
						1 -> progress = IntAdapter.fromJson(reader, customScalarAdapters)
						else -> break
					}
				}

				// Both fields use !!, so a response missing either valsaRio or progress
				// throws NullPointerException instead of returning a partial object.
				return ArchivedLifeQuery.ValsaRioProgress(
					valsaRio = valsaRio!!,
					progress = progress!!
				)
	}

	/**
	 * Writes the two pairs into an object the caller has already opened, valsaRio first and
	 * progress second.
	 */
	fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArchivedLifeQuery.ValsaRioProgress) {
		writer.name("valsaRio") // field name:0
		ValsaRioRefAdapter.obj(true).toJson(writer, customScalarAdapters, value.valsaRio)
		writer.name("progress") // field name:1
		IntAdapter.toJson(writer, customScalarAdapters, value.progress)
	}
}
