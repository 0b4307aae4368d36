/*
 * Converts the getRecipe field of GetRecipesDetailQuery between JSON and Data, passing the recipe
 * object to RecipeDataAdapter and allowing it to be null.
 */
package app.graphql.adapter

import app.graphql.GetRecipesDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object RecipeQueryAdapter : Adapter<GetRecipesDetailQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecipesDetailQuery.Data {
        var getRecipe55: GetRecipesDetailQuery.GetRecipe? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // A JSON null and a missing getRecipe key both give Data(getRecipe = null); other
                // keys are skipped by selectName.
                0 -> getRecipe55 = RecipeDataAdapter.obj().nullable()
                    .fromJson(reader, customScalarAdapters)

                else -> break@loop
            }
        }
        return GetRecipesDetailQuery.Data(getRecipe = getRecipe55)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetRecipesDetailQuery.Data
    ) {
        writer.name("getRecipe")
        RecipeDataAdapter.obj().nullable()
            .toJson(writer, customScalarAdapters, value.getRecipe)
    }

    /**
     * Declared below the methods, yet as a property of an object it is initialised when the object
     * is first accessed, before fromJson can be called.
     */
    private val RESPONSE_KEYS = listOf("getRecipe")
}
