package app.graphql.adapter

import app.graphql.GetRecipeListQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

/**
 * Maps the single "getRecipeList" response field to GetRecipeListData and back.
 */
public object GetRecipeListAdapter : b_2<GetRecipeListQuery.GetRecipeListData> {
  public val RESPONSE_NAMES: List<String> = listOf("getRecipeList")

  public override fun a(reader: f_2, customScalarAdapters: k_2):
      GetRecipeListQuery.GetRecipeListData {
    var recipes: List<GetRecipeListQuery.Item?>? = null

    // Reads until T0 returns an index outside RESPONSE_NAMES; an absent key leaves recipes null,
    // and a repeated key overwrites the earlier value.
    while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> recipes =
            d_2.b(d_2.a(d_2.b(d_2.d(RecipeDetailsAdapter)))).a(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetRecipeListQuery.GetRecipeListData(
      recipes = recipes
    )
  }

  public override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    `value`: GetRecipeListQuery.GetRecipeListData,
  ) {
    writer.q("getRecipeList")
    d_2.b(d_2.a(d_2.b(d_2.d(RecipeDetailsAdapter)))).b(writer, customScalarAdapters, value.recipes)

  }
}
