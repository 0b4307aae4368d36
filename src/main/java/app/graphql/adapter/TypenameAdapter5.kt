/*
 * Reads and writes one recipe of GetRecipeContentsQuery as a "__typename" field plus a fragment
 * handled by RecipeAdapter from app.api.adapter. fromJson reads the object twice: first to pick
 * out "__typename", then, after reader.rewind(), so that RecipeAdapter can read its own fields.
 */
package app.graphql.adapter

import app.api.adapter.RecipeAdapter
import app.graphql.GetRecipeContentsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameAdapter5 : Adapter<GetRecipeContentsQuery.Recipe> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetRecipeContentsQuery.Recipe {
    var typename: String? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // The fragment reads the same object again from its start
    reader.rewind()
    val recipeFragment = RecipeAdapter.fromJson(reader, customScalarAdapters)

    // Without a "__typename" key the !! throws a NullPointerException before a Recipe is built.
    return GetRecipeContentsQuery.Recipe(
        typename!!,
        recipeFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetRecipeContentsQuery.Recipe
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    // RecipeAdapter writes into the same object right after "__typename", so the fragment's fields
    // sit at the same level instead of in a nested object.
    RecipeAdapter.toJson(writer, customScalarAdapters, value.recipeFragment)
  }
}
