/*
 * Reads and writes the data root of GetSuggestedRecipesQuery, mapping the getSuggestedRecipes
 * array to the suggestedRecipes property through TypenameProgramAdapter.
 */
package app.graphql.adapter

import app.graphql.GetSuggestedRecipesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object SuggestedRecipesAdapter : Adapter<GetSuggestedRecipesQuery.Data> {
    private val RESPONSE_NAMES = listOf("getSuggestedRecipes")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetSuggestedRecipesQuery.Data {
        var suggestedRecipes: List<GetSuggestedRecipesQuery.SuggestedRecipe>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The chain means the whole list may be null but each element must be a non-null
                // object. obj(true) wraps TypenameProgramAdapter, and toJson uses the same
                // wrapper.
                0 -> suggestedRecipes = TypenameProgramAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetSuggestedRecipesQuery.Data(suggestedRecipes)
    }
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetSuggestedRecipesQuery.Data
    ) {
        // The property suggestedRecipes is written back under the JSON key getSuggestedRecipes,
        // which is the name fromJson matches on.
        writer.name("getSuggestedRecipes")
        TypenameProgramAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.suggestedRecipes)
    }
}
