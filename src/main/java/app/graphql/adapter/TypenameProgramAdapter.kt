/*
 * Reads and writes a SuggestedRecipe, made of a __typename string plus a recipe fragment parsed by
 * RecipeAdapter. fromJson makes two passes over the same object: the first picks out __typename,
 * and after the rewind RecipeAdapter reads the fragment fields. writeFields writes __typename and
 * then lets RecipeAdapter write its fields with the same writer, so the fragment fields sit beside
 * __typename.
 */
package app.graphql.adapter

import app.api.adapter.RecipeAdapter
import app.graphql.GetSuggestedRecipesQuery.SuggestedRecipe
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameProgramAdapter : Adapter<SuggestedRecipe> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SuggestedRecipe {
        var typename: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Rewind so the fragment adapter reads the same object from its start
        reader.rewind()

        val recipeFragment = RecipeAdapter.fromJson(reader, customScalarAdapters)

        // __typename is required. If the first pass found no such key, the !! throws, but only
        // after the fragment has already been parsed.
        return SuggestedRecipe(
            typename = typename!!,
            recipeFragment = recipeFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SuggestedRecipe
    ) {
        writeFields(writer, customScalarAdapters, value)
    }

    fun writeFields(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SuggestedRecipe
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        RecipeAdapter.toJson(writer, customScalarAdapters, value.recipeFragment)
    }

}
