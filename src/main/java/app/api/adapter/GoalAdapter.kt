/*
 * Converts RecipeFragment.Goal to and from a JSON object with id, name and en_name. fromJson
 * collects values by selectName index until an index outside 0..2 ends the loop. Only id is
 * required. toJson delegates to writeFragment, which expects the caller to have opened the object.
 */
package app.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object GoalAdapter : Adapter<RecipeFragment.Goal> {
  private val FIELD_NAMES: List<String> = listOf("id", "name", "en_name")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RecipeFragment.Goal {
    var _id: String? = null
    var _name: String? = null
    var _enName: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // id goes through the non-null StringAdapter, matching Goal's non-null id. The other two
        // keys use the nullable adapter.
        0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If the input has no id key, _id stays null and the !! throws instead of building a Goal.
    return RecipeFragment.Goal(
      id = _id!!,
      name = _name,
      en_name = _enName
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RecipeFragment.Goal,
  ) {
    writeFragment(writer, customScalarAdapters, value)
  }

  fun writeFragment(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RecipeFragment.Goal,
  ) {
    // The keys are written in the same order as FIELD_NAMES, and id goes through the non-null
    // adapter because Goal.id cannot be null.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("en_name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)
  }
}
