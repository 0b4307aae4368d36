/*
 * Reads and writes GetRecipeListDiscoveryQuery's data root, whose getRecipeList field is a
 * nullable list of nullable objects. Each element is parsed by TipsAdapter through a chain of
 * wrappers that add the list brackets, null handling at two levels, and object braces.
 */
package app.graphql.adapter

import app.graphql.GetRecipeListDiscoveryQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RecipeListAdapter : Adapter<GetRecipeListDiscoveryQuery.Data> {
    /**
     * The response key is "getRecipeList", while the local variable below is named _recipeList.
     * Only the key string must match the JSON.
     */
    private val responseNames = listOf<String>("getRecipeList")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecipeListDiscoveryQuery.Data {
        var _recipeList: List<GetRecipeListDiscoveryQuery.GetRecipeList?>? = null

        while (true) {
            when (reader.selectName(responseNames)) {
                // Read from the outside in: nullable() lets the whole list be null, list() reads
                // the array, the inner nullable() lets each element be null, and obj(true) buffers
                // each object before TipsAdapter reads it. For example, [{...}, null] gives a
                // two-item list whose second item is null.
                0 -> _recipeList = TipsAdapter.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return GetRecipeListDiscoveryQuery.Data(
            getRecipeList = _recipeList
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecipeListDiscoveryQuery.Data) {
        writer.name("getRecipeList")
        // Writing uses the identical chain, so a null list becomes null and null elements stay
        // null inside the array.
        TipsAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.getRecipeList)
    }
}
