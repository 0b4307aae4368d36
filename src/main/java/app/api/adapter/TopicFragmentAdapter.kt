/*
 * Maps a JSON object with keys id, name, en_name, image, goals and premium onto Recipe and back.
 * fromJson collects matching keys in any order and builds the Recipe when the reader stops
 * matching; toJson writes all six keys in list order without opening or closing the object, which
 * the caller does. The goals entries are converted by DietAdapter.
 */
package app.api.adapter

import app.api.adapter.Tasks2.Goal
import app.api.adapter.Tasks2.Recipe
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TopicFragmentAdapter : Adapter<Recipe> {
  private val RESPONSE_NAMES: List<String> = listOf("id", "name", "en_name", "image", "goals",
      "premium")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Recipe {
    var __id: String? = null
    var __name: String? = null
    var __enName: String? = null
    var __image: String? = null
    var __goals: List<Goal>? = null
    var __premium: Boolean? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> __name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> __enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> __image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // Only the list is wrapped in nullable(), so goals may be null as a whole but each entry
        // goes straight to the object adapter; a null entry inside the list is not read as null,
        // unlike the goals of ArticleFragmentAdapter.
        4 -> __goals = DietAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
        5 -> __premium = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Recipe(
      id = __id,
      name = __name,
      en_name = __enName,
      image = __image,
      goals = __goals,
      premium = __premium
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Recipe,
  ) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("en_name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)
    writer.name("image")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
    writer.name("goals")
    // This chain must stay the same as in fromJson so written goals read back with the same shape.
    DietAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.goals)
    writer.name("premium")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.premium)
  }
}
