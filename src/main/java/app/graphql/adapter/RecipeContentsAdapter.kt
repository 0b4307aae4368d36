package app.graphql.adapter

import app.graphql.GetRecipeContentsQuery.Data
import app.graphql.GetRecipeContentsQuery.RecipeCategory
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object RecipeContentsAdapter : b_2<Data> {
    private val RESPONSE_NAMES = listOf("getRecipeContents")

    override fun a(reader: f_2, customScalarAdapters: k_2): Data {
        var recipeContents: List<RecipeCategory?>? = null
        loop@ while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                // This yields a nullable list of nullable RecipeCategory entries. writeFields must
                // use the same adapter chain for data to round-trip.
                0 -> recipeContents = d_2.b(d_2.a(d_2.b(d_2.d(RecipeCategoryAdapter)))).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // If getRecipeContents is absent, recipeContents is null.
        return Data(recipeContents = recipeContents)
    }

    override fun b(writer: g_2, customScalarAdapters: k_2, value: Data) {
        writeFields(writer, customScalarAdapters, value)
    }

    fun writeFields(writer: g_2, customScalarAdapters: k_2, value: Data) {
        writer.q("getRecipeContents")
        d_2.b(d_2.a(d_2.b(d_2.d(
            RecipeCategoryAdapter
        ))))
            .b(writer, customScalarAdapters, value.recipeContents)
    }
}
