/*
 * Converts a recipe entry of GetMyDaySuggestionsQuery between JSON and Kotlin, covering its id,
 * two name variants, image, premium flag and a list of goals. Every field is nullable, so fromJson
 * builds a Recipe from whatever keys it found without forcing any of them. write emits all six
 * keys in RESPONSE_KEYS order, writing explicit nulls. Goal elements are handed to
 * NamedEntityAdapter4 through the obj() wrapper.
 */
package app.graphql.adapter

import app.graphql.GetMyDaySuggestionsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProgramAdapter : Adapter<GetMyDaySuggestionsQuery.Recipe> {
	/**
	 * fromJson's branch indices 0 to 5 map to these keys in order, so goals is index 5.
	 */
	private val RESPONSE_KEYS = listOf("id", "name", "en_name", "image", "premium", "goals")

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyDaySuggestionsQuery.Recipe) = write(writer, customScalarAdapters, value)

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyDaySuggestionsQuery.Recipe {
				var id: String? = null
				var name: String? = null
				var enName: String? = null
				var image: String? = null
				var premium: Boolean? = null
				var goals: List<GetMyDaySuggestionsQuery.Goal?>? = null

				while (true) {
					when (reader.selectName(RESPONSE_KEYS)) {
						0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
						1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
						2 -> enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
						3 -> image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
						4 -> premium = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
						// Both the list and each of its elements may be null, so a response such
						// as goals: [null] yields a one-item list containing null.
						5 -> goals = NamedEntityAdapter4.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
						else -> break
					}
				}

				// No !! is applied here, so an empty JSON object, which exits the loop at once,
				// yields a Recipe whose fields are all null.
				return GetMyDaySuggestionsQuery.Recipe(
					id = id,
					name = name,
					en_name = enName,
					image = image,
					premium = premium,
					goals = goals
				)
	}

	fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyDaySuggestionsQuery.Recipe) {
		writer.name("id") // field name:0
		NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
		writer.name("name") // field name:1
		NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
		writer.name("en_name") // field name:2
		NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)
		writer.name("image") // field name:3
		NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
		writer.name("premium") // field name:4
		NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.premium)
		writer.name("goals") // field name:5
		NamedEntityAdapter4.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.goals)
	}
}
