/*
 * Reads and writes the data block of the favorite-recipe mutation, which holds one nullable
 * Boolean under favoriteRecipe. fromJson loops until selectName returns anything but 0, so a
 * response without the key yields Data with favoriteRecipe null. toJson writes the key in every
 * case, as JSON null when the value is null.
 */
package app.graphql.adapter

import app.graphql.SetFavoriteRecipeMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FavoriteRecipeAdapter : Adapter<SetFavoriteRecipeMutation.Data> {
  private val RESPONSE_NAMES = listOf("favoriteRecipe")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SetFavoriteRecipeMutation.Data {
    var favoriteRecipe: Boolean? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> favoriteRecipe = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return SetFavoriteRecipeMutation.Data(
        favoriteRecipe = favoriteRecipe
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SetFavoriteRecipeMutation.Data
  ) {
    writer.name("favoriteRecipe")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.favoriteRecipe)
  }
}
