/*
 * Maps a JSON object with nine recipe keys to and from RecipeFragment, and hands the nested goals
 * array to GoalAdapter. Every field is nullable, so missing keys leave their fields null. fromJson
 * reads the goals array element by element as objects. toJson writes the nine keys in list order
 * and serialises goals through the same GoalAdapter, writing null when the list is null.
 */
package app.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RecipeAdapter : Adapter<RecipeFragment> {
  /**
   * Indices 0 to 8 line up with the when branches in fromJson; premium (4) is the only boolean,
   * and goals (8) is the only nested value.
   */
  private val fieldNames = listOf(
    "id",
    "name",
    "en_name",
    "description",
    "premium",
    "image",
    "time",
    "servings",
    "goals"
  )

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): RecipeFragment {
    var id: String? = null
    var name: String? = null
    var enName: String? = null
    var description: String? = null
    var premium: Boolean? = null
    var image: String? = null
    var time: String? = null
    var servings: String? = null
    var goals: List<RecipeFragment.Goal>? = null
    // Loops until selectName returns -1 at the end of the object; unknown keys are skipped, and a
    // repeated key overwrites the earlier value.
    while (true) {
      when (reader.selectName(fieldNames)){
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> premium = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        5 -> image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        6 -> time = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        7 -> servings = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // obj() wraps GoalAdapter so that each element's object is opened and closed around its
        // fields, list() reads the array, and nullable() lets a JSON null leave goals null instead
        // of failing.
        8 -> goals =
            GoalAdapter.obj().list().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return RecipeFragment(
      id = id,
      name = name,
      en_name = enName,
      description = description,
      premium = premium,
      image = image,
      time = time,
      servings = servings,
      goals = goals
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RecipeFragment,
  ) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("en_name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)
    writer.name("description")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    writer.name("premium")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.premium)
    writer.name("image")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
    writer.name("time")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.time)
    writer.name("servings")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.servings)
    writer.name("goals")
    // The write chain adds nullable() around each element, so a null entry would be written as
    // JSON null; a null goals list is written as null.
    GoalAdapter.obj().nullable().list().nullable().toJson(writer,
        customScalarAdapters, value.goals)
  }
}
