package app.graphql.adapter

import app.graphql.GetSuggestedRecipesQuery
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter

/**
 * The JSON key getSuggestedRecipes is stored as suggestedRecipes. toJson writes it back under the
 * original key.
 */
object SuggestedRecipesAdapter : Adapter<GetSuggestedRecipesQuery.SuggestedRecipesData> {
    private val RESPONSE_NAMES = listOf("getSuggestedRecipes")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetSuggestedRecipesQuery.SuggestedRecipesData {
        var suggestedRecipes: List<GetSuggestedRecipesQuery.SuggestedRecipe?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Both the list and each of its entries may be null. A null entry stays in the
                // list as null and is not dropped.
                0 -> suggestedRecipes = Adapters.nullable(
                    Adapters.list(
                        Adapters.nullable(
                            Adapters.obj(
                                TypenameProgramAdapter,
                                true
                            )
                        )
                    )
                ).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the key is absent, suggestedRecipes stays null, the same as an explicit null.
        return GetSuggestedRecipesQuery.SuggestedRecipesData(suggestedRecipes)
    }
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetSuggestedRecipesQuery.SuggestedRecipesData
    ) {
        writer.name("getSuggestedRecipes")
        Adapters.nullable(
            Adapters.list(
                Adapters.nullable(
                    Adapters.obj(
                        TypenameProgramAdapter,
                        true
                    )
                )
            )
        ).toJson(writer, customScalarAdapters, value.suggestedRecipes)
    }
}
