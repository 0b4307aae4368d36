package app.graphql.adapter

import app.graphql.GetRecipeContentsQuery

/**
 * Reads and writes GetRecipeContent by key. The index for a key is its position in RESPONSE_NAMES,
 * so list order and the when branches must change together.
 */
object RecipeCategoryAdapter : l2.b_2<GetRecipeContentsQuery.GetRecipeContent> {

    private val RESPONSE_NAMES = listOf(
        "recipeType",
        "recipes"
    )

    override fun a(
        reader: p2.f_2,
        customScalarAdapters: l2.k_2
    ): GetRecipeContentsQuery.GetRecipeContent {
        var recipeType: GetRecipeContentsQuery.RecipeType2? = null
        var recipes: List<GetRecipeContentsQuery.Recipe?>? = null
        while (true) {
            // Any index other than 0 or 1 ends the loop. A key that never appears leaves its field
            // null, and a repeated key overwrites the earlier value.
            when (reader.T0(RESPONSE_NAMES)) {
                0 -> recipeType = l2.d_2.b(l2.d_2.d(LocalizedNameAdapter3, false, 1, null)).a(reader, customScalarAdapters)
                1 -> recipes = l2.d_2.b(l2.d_2.a(l2.d_2.b(l2.d_2.c(TypenameAdapter5, true)))).a(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetRecipeContentsQuery.GetRecipeContent(
            recipeType = recipeType,
            recipes = recipes
        )
    }

    override fun b(
        writer: p2.g_2,
        customScalarAdapters: l2.k_2,
        value: GetRecipeContentsQuery.GetRecipeContent
    ) {
        write(writer, customScalarAdapters, value)
    }

    fun write(
        writer: p2.g_2,
        customScalarAdapters: l2.k_2,
        value: GetRecipeContentsQuery.GetRecipeContent
    ) {
        // Fields are written in RESPONSE_NAMES order, each with the same adapter chain that reads
        // it.
        writer.q("recipeType")
        l2.d_2.b(l2.d_2.d(LocalizedNameAdapter3, false, 1, null)).b(writer, customScalarAdapters, value.recipeType)
        writer.q("recipes")
        l2.d_2.b(l2.d_2.a(l2.d_2.b(l2.d_2.c(TypenameAdapter5, true)))).b(writer, customScalarAdapters, value.recipes)
    }
}
