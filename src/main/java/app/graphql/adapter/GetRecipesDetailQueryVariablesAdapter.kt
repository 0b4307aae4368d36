/*
 * Sends the recipe detail query's recipeId string as its only variable; parsing is refused.
 */
package app.graphql.adapter

import app.graphql.GetRecipesDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the variables of GetRecipesDetailQuery; variables are never read back.
 */
object GetRecipesDetailQueryVariablesAdapter : Adapter<GetRecipesDetailQuery> {
  /**
   * Every call throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecipesDetailQuery =
      throw IllegalStateException("Input type used in output position")

  /**
   * The key recipeId is written first and then the string value, inside the caller's open object,
   * for example "recipeId": "r3".
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecipesDetailQuery) {
    writer.name("recipeId")
    StringAdapter.toJson(writer, customScalarAdapters, value.recipeId)
  }
}
