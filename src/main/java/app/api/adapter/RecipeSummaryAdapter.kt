/*
 * Maps a JSON object's id, time, image, en_name, name, goals and premium keys to and from
 * Tasks2.Article. Goals are nested objects that DietAdapter decodes into Tasks2.Goal, and null
 * entries are dropped before the Article is built. All other fields are nullable scalars, so
 * missing keys leave them null.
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

object RecipeSummaryAdapter : Adapter<Tasks2.Article> {
  /**
   * The order here differs from RecipeAdapter's. What matters is that each index matches its when
   * branch below, for example 5 for goals and 6 for premium.
   */
  private val fieldNames = listOf(
    "id",
    "time",
    "image",
    "en_name",
    "name",
    "goals",
    "premium"
  )

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): Tasks2.Article {
    var id: String? = null
    var time: String? = null
    var image: String? = null
    var enName: String? = null
    var name: String? = null
    // Elements are typed nullable because the read chain accepts JSON null entries inside the
    // array.
    var goals: List<Tasks2.Goal?>? = null
    var premium: Boolean? = null
    while (true) {
      when (reader.selectName(fieldNames)){
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> time = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // Reading goes through obj() to open each element object, nullable() to allow null
        // elements, list() for the array, and a final nullable() so that a JSON null array leaves
        // goals null.
        5 -> goals =
            DietAdapter.obj().nullable().list().nullable().fromJson(reader,
            customScalarAdapters)
        6 -> premium = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // filterNotNull removes null entries, so [{"id":"a"}, null] yields a one-element list, while a
    // null goals stays null because of the safe call.
    return Tasks2.Article(
      id = id,
      time = time,
      image = image,
      en_name = enName,
      name = name,
      goals = goals?.filterNotNull(),
      premium = premium
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Tasks2.Article,
  ) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("time")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.time)
    writer.name("image")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
    writer.name("en_name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)
    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("goals")
    // value.goals holds no nulls after fromJson, but the element adapter still accepts them when
    // writing.
    DietAdapter.obj().nullable().list().nullable().toJson(writer,
        customScalarAdapters, value.goals)
    writer.name("premium")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.premium)
  }
}
