/*
 * Maps the detail record of GetValsaRioDetailQuery between JSON and Kotlin, with twelve fields
 * ranging from plain strings to lists of nested objects. fromJson reads keys in whatever order
 * they arrive into nullable locals, then constructs GetValsaRio, so field presence is checked only
 * once, at the end. write emits all twelve keys in RESPONSE_KEYS order, including those whose
 * value is null. Elements of the nested lists are handled by LinkCardAdapter,
 * DescribedItemAdapter2 and NamedItemAdapter, each reached through the obj() wrapper.
 */
package app.graphql.adapter

import app.graphql.GetValsaRioDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ChallengeAdapter : Adapter<GetValsaRioDetailQuery.GetValsaRio> {
	/**
	 * The when indices in fromJson follow this list; for example, index 6 is tasks and index 11 is
	 * totalHealthyCoins, so any reorder must be mirrored there.
	 */
	private val RESPONSE_KEYS = listOf("id", "bannerImage", "shortDescription", "description", "name", "en_name", "tasks", "videos", "premium", "benefits", "improvementAreas", "totalHealthyCoins")

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetValsaRioDetailQuery.GetValsaRio) = write(writer, customScalarAdapters, value)

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetValsaRioDetailQuery.GetValsaRio {
				var id: String? = null
				var bannerImage: String? = null
				var shortDescription: String? = null
				var description: String? = null
				var name: String? = null
				var enName: String? = null
				// Elements are typed Any?, so consumers of tasks get no schema type for them and
				// must inspect each value themselves.
				var tasks: List<Any?>? = null
				var videos: List<GetValsaRioDetailQuery.Video?>? = null
				var premium: Boolean? = null
				var benefits: List<GetValsaRioDetailQuery.Benefit?>? = null
				var improvementAreas: List<GetValsaRioDetailQuery.ImprovementArea?>? = null
				var totalHealthyCoins: String? = null

				// The else branch, reached when selectName yields no index into RESPONSE_KEYS, is
				// the only exit; a key sent twice keeps its last value.
				while (true) {
					when (reader.selectName(RESPONSE_KEYS)) {
						// id and name use StringAdapter, which yields a non-null String, unlike
						// the NullableStringAdapter fields around them.
						0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
						1 -> bannerImage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
						2 -> shortDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
						3 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
						4 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
						5 -> enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
						6 -> tasks = NullableAnyAdapter.list().nullable().fromJson(reader, customScalarAdapters)
						// Read the adapter chain from the inside out: each element is an object
						// that may be null, the elements form a list, and the whole list may be
						// null. So both [null, {...}] and a null videos value are accepted.
						7 -> videos = LinkCardAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
						8 -> premium = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
						9 -> benefits = DescribedItemAdapter2.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
						10 -> improvementAreas = NamedItemAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
						11 -> totalHealthyCoins = NullableStringAdapter.fromJson(reader, customScalarAdapters)
						else -> break
					}
				}

				// Only id and name are forced with !!, so a response lacking either throws
				// NullPointerException, while the other ten fields may be null.
				return GetValsaRioDetailQuery.GetValsaRio(
					id = id!!,
					bannerImage = bannerImage,
					shortDescription = shortDescription,
					description = description,
					name = name!!,
					en_name = enName,
					tasks = tasks,
					videos = videos,
					premium = premium,
					benefits = benefits,
					improvementAreas = improvementAreas,
					totalHealthyCoins = totalHealthyCoins
				)
	}

	/**
	 * Emits name/value pairs without opening or closing an object, relying on the caller's
	 * surrounding object; null fields are written as explicit JSON nulls rather than skipped.
	 */
	fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetValsaRioDetailQuery.GetValsaRio) {
		writer.name("id") // field name:0
		StringAdapter.toJson(writer, customScalarAdapters, value.id)
		writer.name("bannerImage") // field name:1
		NullableStringAdapter.toJson(writer, customScalarAdapters, value.bannerImage)
		writer.name("shortDescription") // field name:2
		NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)
		writer.name("description") // field name:3
		NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
		writer.name("name") // field name:4
		StringAdapter.toJson(writer, customScalarAdapters, value.name)
		writer.name("en_name") // field name:5
		NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)
		writer.name("tasks") // field name:6
		// Uses the same adapter chain as the matching fromJson branch, so a written list reads
		// back with the same nullability at both the list and the element level.
		NullableAnyAdapter.list().nullable().toJson(writer, customScalarAdapters, value.tasks)
		writer.name("videos") // field name:7
		LinkCardAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.videos)
		writer.name("premium") // field name:8
		NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.premium)
		writer.name("benefits") // field name:9
		DescribedItemAdapter2.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.benefits)
		writer.name("improvementAreas") // field name:10
		NamedItemAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.improvementAreas)
		writer.name("totalHealthyCoins") // field name:11
		NullableStringAdapter.toJson(writer, customScalarAdapters, value.totalHealthyCoins)
	}
}
