package app.graphql.adapter

import app.graphql.SetFavoriteRecipeMutation
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object FavoriteRecipeAdapter : b_2<SetFavoriteRecipeMutation.Data> {
  private val RESPONSE_NAMES = listOf("favoriteRecipe")

  override fun a(reader: f_2, customScalarAdapters: k_2):
      SetFavoriteRecipeMutation.Data {
    // Null unless favoriteRecipe appears, so an absent result is distinct from false; a repeated
    // key keeps the last value.
    var favoriteRecipe: Boolean? = null
    while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> favoriteRecipe = d_2.l.a(reader, customScalarAdapters)
        else -> break
      }
    }

    return SetFavoriteRecipeMutation.Data(
        favoriteRecipe = favoriteRecipe
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    value: SetFavoriteRecipeMutation.Data
  ) {
    // Written under the same key that a reads.
    writer.q("favoriteRecipe")
    d_2.l.b(writer, customScalarAdapters, value.favoriteRecipe)
  }
}
