/*
 * Serializes the query's recipeId variable as a JSON string. Any attempt to deserialize throws.
 */
package app.graphql.adapter

import app.graphql.GetRecipeTypeQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the variables of GetRecipeTypeQuery; variables are never read back.
 */
object RecipeTypeQueryVariablesAdapter : Adapter<GetRecipeTypeQuery> {
  /**
   * Always throws IllegalStateException without consuming input.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecipeTypeQuery =
      throw IllegalStateException("Input type used in output position")

  /**
   * Writes the pair "recipeId" and its value into the caller's open object. No surrounding braces
   * are written.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecipeTypeQuery) {
    writer.name("recipeId")
    StringAdapter.toJson(writer, customScalarAdapters, value.recipeId)
  }
}
