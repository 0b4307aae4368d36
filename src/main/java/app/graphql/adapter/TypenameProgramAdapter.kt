package app.graphql.adapter

import app.api.adapter.RecipeAdapter
import app.graphql.GetSuggestedRecipesQuery.SuggestedRecipe
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object TypenameProgramAdapter : b_2<SuggestedRecipe> {
    private val RESPONSE_NAMES = listOf("__typename")

    /**
     * __typename is read first, and then RecipeAdapter.instance parses the same object again.
     */
    override fun a(reader: f_2, customScalarAdapters: k_2): SuggestedRecipe {
        var typename: String? = null
        loop@ while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                0 -> typename = d_2.a.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Rewind so the fragment adapter reads the same object from its start
        reader.n()

        val recipeFragment = RecipeAdapter.instance.a(reader, customScalarAdapters)

        // For a missing __typename, the !! throws NullPointerException only after the recipe
        // fragment has been parsed.
        return SuggestedRecipe(
            typename = typename!!,
            recipeFragment = recipeFragment
        )
    }

    override fun b(
        writer: g_2,
        customScalarAdapters: k_2,
        value: SuggestedRecipe
    ) {
        writeFields(writer, customScalarAdapters, value)
    }

    fun writeFields(
        writer: g_2,
        customScalarAdapters: k_2,
        value: SuggestedRecipe
    ) {
        // The fragment's fields are written into this same object, right after __typename.
        writer.q("__typename")
        d_2.a.b(writer, customScalarAdapters, value.typename)
        RecipeAdapter.instance.writeFragment(writer, customScalarAdapters, value.recipeFragment)
    }

}
