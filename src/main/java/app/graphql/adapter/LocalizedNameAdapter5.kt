/*
 * Converts a recipe list Goal between JSON and the model, with a required id and optional
 * localized and English names. fromJson collects the three fields in whatever order the JSON gives
 * them, and toJson writes them back as "id", "name", "en_name".
 */
package app.graphql.adapter

import app.graphql.GetRecipeListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LocalizedNameAdapter5 : Adapter<GetRecipeListQuery.Goal> {
  private val RESPONSE_NAMES = listOf("id", "name", "en_name")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetRecipeListQuery.Goal {
    // This must be set before the return below; a JSON object without "id" makes the constructor
    // call throw.
    lateinit var id: kotlin.String
    var name: kotlin.String? = null
    var englishName: kotlin.String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // The JSON key "en_name" is held here as englishName and passed third to the constructor,
        // so argument position ties it to the model.
        2 -> englishName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetRecipeListQuery.Goal(
        id,
        name,
        englishName
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetRecipeListQuery.Goal,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("en_name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)
  }
}
