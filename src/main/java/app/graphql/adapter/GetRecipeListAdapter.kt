/*
 * Converts the recipe list query data, a possibly null array of recipe objects each parsed by
 * RecipeDetailsAdapter. Reading and writing use the same wrapper chain, so a value written by
 * toJson reads back with the same shape.
 */
package app.graphql.adapter

import app.graphql.GetRecipeListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object GetRecipeListAdapter : Adapter<GetRecipeListQuery.Data> {
  public val RESPONSE_NAMES: List<String> = listOf("getRecipeList")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetRecipeListQuery.Data {
    var recipes: List<GetRecipeListQuery.GetRecipeList>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // list() sits directly on obj() with no nullable() between them, so every entry must be an
        // object and only the array as a whole may be null.
        0 -> recipes =
            RecipeDetailsAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // getRecipeList stays null when the key is absent.
    return GetRecipeListQuery.Data(
      getRecipeList = recipes
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetRecipeListQuery.Data,
  ) {
    writer.name("getRecipeList")
    RecipeDetailsAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.getRecipeList)

  }
}
