/*
 * Reads a recipe item of GetOneLifeQuery that carries a __typename plus a recipe fragment taken
 * from the same JSON object. fromJson makes two passes: it first scans for __typename, then
 * rewinds and hands the whole object to RecipeAdapter. toJson writes __typename and then lets
 * RecipeAdapter write its part on the same writer.
 */
package app.graphql.adapter

import app.api.adapter.RecipeAdapter
import app.graphql.GetOneLifeQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameAndModelAdapter : Adapter<GetOneLifeQuery.RecipeItem> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetOneLifeQuery.RecipeItem {
    var __typename: String? = null
    // Only __typename is picked out in this pass, and the fragment's fields are left for the
    // second pass.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Rewind so the fragment adapter reads the same object from the start
    reader.rewind()
    val recipeFragment = RecipeAdapter.fromJson(reader, customScalarAdapters)

    // If __typename was missing, !! throws NullPointerException. This happens after the fragment
    // has already been read.
    return GetOneLifeQuery.RecipeItem(
      __typename = __typename!!,
      recipeFragment = recipeFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetOneLifeQuery.RecipeItem
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // This method opens no object of its own, so the fragment output follows __typename on the
    // same writer.
    RecipeAdapter.toJson(writer, customScalarAdapters, value.recipeFragment)
  }
}
