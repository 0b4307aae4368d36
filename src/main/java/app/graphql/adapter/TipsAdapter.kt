package app.graphql.adapter

import app.api.adapter.RecipeAdapter
import app.graphql.GetRecipeListDiscoveryQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object TipsAdapter : b_2<GetRecipeListDiscoveryQuery.GetRecipeList> {

    private val RESPONSE_NAMES = listOf("__typename", "tips")

    /**
     * __typename is the only required field. If the loop ends without it, the !! at the return
     * throws.
     */
    override fun a(reader: f_2, customScalarAdapters: k_2): GetRecipeListDiscoveryQuery.GetRecipeList {
        var __typename: String? = null
        var tips: String? = null

        loop@ while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                0 -> __typename = d_2.a.a(reader, customScalarAdapters)
                1 -> tips = d_2.i.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // The fragment is read from the start of the same object
        reader.n()
        // This must run after the key loop has finished. RecipeAdapter then reads its own fields
        // from the same object, so tips and the fragment share one level.
        val recipeFragment = RecipeAdapter
            .a(reader, customScalarAdapters)

        return GetRecipeListDiscoveryQuery.GetRecipeList(__typename!!, tips, recipeFragment)
    }

    override fun b(writer: g_2, customScalarAdapters: k_2, value: GetRecipeListDiscoveryQuery.GetRecipeList) {
        writer.q("__typename")
        d_2.a.b(writer, customScalarAdapters, value.typename)

        writer.q("tips")
        d_2.i.b(writer, customScalarAdapters, value.tips)

        // No key is written first, so the fragment's fields sit beside __typename and tips in the
        // same object.
        RecipeAdapter
            .b(writer, customScalarAdapters, value.recipeFragment)
    }
}
