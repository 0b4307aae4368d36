/*
 * Writes the recipeId variable of the mutation as a JSON string. The fromJson direction always
 * throws.
 */
package app.graphql.adapter

import app.graphql.SetFavoriteRecipeMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the variables of SetFavoriteRecipeMutation; variables are never read back.
 */
object SetFavoriteRecipeMutationAdapter : Adapter<SetFavoriteRecipeMutation> {
  /**
   * Always throws without reading, since this type is never parsed.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetFavoriteRecipeMutation =
      throw IllegalStateException("Input type used in output position")

  /**
   * Emits "recipeId" and its value only. The caller owns the surrounding object and must have
   * opened it.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetFavoriteRecipeMutation) {
    writer.name("recipeId")
    StringAdapter.toJson(writer, customScalarAdapters, value.recipeId)
  }
}
