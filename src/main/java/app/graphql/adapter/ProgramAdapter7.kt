/*
 * Converts a Benefit of the passive challenge detail query between JSON and the model: a required
 * id, three optional strings and an optional list of goals. fromJson fills locals field by field
 * and builds the Benefit when no listed name remains. toJson writes the five fields in the same
 * order as RESPONSE_NAMES.
 */
package app.graphql.adapter

import app.graphql.PassiveChallengeDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProgramAdapter7 : Adapter<PassiveChallengeDetailQuery.Benefit> {
  private val RESPONSE_NAMES = listOf("id", "name", "description", "image", "goals")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PassiveChallengeDetailQuery.Benefit {
    // This is lateinit with no default, so a JSON object with no "id" makes the constructor call
    // throw and no Benefit is produced.
    lateinit var id: kotlin.String
    var name: kotlin.String? = null
    var description: kotlin.String? = null
    var image: kotlin.String? = null
    var goals: List<PassiveChallengeDetailQuery.Goal?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // There is no filterNotNull here, so null entries are kept: [g1, null] stays a two-element
        // list, and a null or missing "goals" gives null.
        4 -> goals =
            IdNameAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return PassiveChallengeDetailQuery.Benefit(
        id,
        name,
        description,
        image,
        goals
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PassiveChallengeDetailQuery.Benefit,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("description")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    writer.name("image")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
    writer.name("goals")
    // The write side uses the same list adapter with nullable elements, so null goals come back
    // out as null entries in the JSON array.
    IdNameAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.goals)
  }
}
