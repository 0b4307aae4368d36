/*
 * Converts GetRecipeTypeQuery.Data to and from JSON. Its one field sits under the key
 * getRecipeType and is a nullable object that OrderedItemAdapter parses, with obj() around it.
 */
package app.graphql.adapter

import app.graphql.GetRecipeTypeQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RecipeTypeQueryAdapter : Adapter<GetRecipeTypeQuery.Data> {
    private val RESPONSE_NAMES = listOf("getRecipeType")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecipeTypeQuery.Data {
        // A JSON null and a missing getRecipeType key both leave this null in the returned Data.
        var recipe: GetRecipeTypeQuery.GetRecipeType? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> recipe = OrderedItemAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetRecipeTypeQuery.Data(
            getRecipeType = recipe
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecipeTypeQuery.Data) {
        writer.name("getRecipeType")
        // A null getRecipeType is written as an explicit JSON null, not left out.
        OrderedItemAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.getRecipeType)
    }
}
