package app.graphql.adapter

import app.graphql.GetRecipeListDiscoveryQuery
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter

/**
 * Holds the single getRecipeList field of the discovery query data.
 */
object RecipeListAdapter : Adapter<GetRecipeListDiscoveryQuery.Data> {
    private val responseNames = listOf<String>("getRecipeList")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecipeListDiscoveryQuery.Data {
        var _recipeList: List<GetRecipeListDiscoveryQuery.GetRecipeList?>? = null

        while (true) {
            when (reader.selectName(responseNames)) {
                // The list itself may be null, and so may each element, so [null, {...}] parses to
                // a list that holds a null entry.
                0 -> _recipeList = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(TipsAdapter,true)))).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return GetRecipeListDiscoveryQuery.Data(
            recipeList = _recipeList
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecipeListDiscoveryQuery.Data) {
        writer.name("getRecipeList")
        // Writes the same nested shape, so a null list is written as JSON null.
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(TipsAdapter,true)))).toJson(writer, customScalarAdapters, value.recipeList)
    }
}
