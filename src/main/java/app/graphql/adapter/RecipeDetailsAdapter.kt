/*
 * Converts GetRecipeListQuery.GetRecipeList, one recipe entry with eight nullable scalar fields
 * and a nullable list of goals, between JSON and its class. fromJson fills one local per key in
 * RECIPE_DETAILS_KEYS as names arrive and then passes them all to the constructor, so absent keys
 * become null. toJson writes all nine keys in the same order and hands each goals entry to
 * LocalizedNameAdapter5.
 */
package app.graphql.adapter

import app.graphql.GetRecipeListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object RecipeDetailsAdapter: Adapter<GetRecipeListQuery.GetRecipeList> {
  /**
   * Indexes 0 to 8 here must match the when branches below; "goals" is index 7 and "description"
   * is index 8.
   */
  private val RECIPE_DETAILS_KEYS = listOf("id", "name", "en_name", "image", "servings", "time",
      "premium", "goals", "description")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetRecipeListQuery.GetRecipeList {
    var id: String? = null
    var name: String? = null
    var englishName: String? = null
    var image: String? = null
    var servings: String? = null
    var time: String? = null
    // premium is the only Boolean field, and a missing key leaves it null rather than false.
    var premium: Boolean? = null
    var goals: List<GetRecipeListQuery.Goal>? = null
    var description: String? = null
    while (true) {
      when (reader.selectName(RECIPE_DETAILS_KEYS)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> englishName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> servings = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        5 -> time = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        6 -> premium = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        // This chain gives a nullable list of non-null goal objects: "goals": null gives null, and
        // each entry goes through obj() to LocalizedNameAdapter5.
        7 -> goals = LocalizedNameAdapter5.obj().list().nullable().fromJson(reader,
            customScalarAdapters)
        8 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The named arguments map englishName back to en_name; every other local shares its property's
    // name.
    return GetRecipeListQuery.GetRecipeList(
      id = id,
      name = name,
      en_name = englishName,
      image = image,
      servings = servings,
      time = time,
      premium = premium,
      goals = goals,
      description = description
    )
  }

  /**
   * Fields are written in key-list order, whatever order they were read in.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecipeListQuery.GetRecipeList) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("en_name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)
    writer.name("image")
    NullableStringAdapter.toJson(writer, customScalarAdapters,
        value.image)
    writer.name("servings")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.servings)
    writer.name("time")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.time)
    writer.name("premium")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.premium)
    writer.name("goals")
    // This uses the same obj().list().nullable() chain as fromJson, so written JSON reads back
    // into the same shape.
    LocalizedNameAdapter5.obj().list().nullable().toJson(writer, customScalarAdapters, value.goals)
    writer.name("description")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
  }
}
