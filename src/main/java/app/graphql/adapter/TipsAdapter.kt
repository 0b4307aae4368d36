/*
 * Converts the recipe-list result of the discovery query, which combines its own __typename and
 * tips with a fragment decoded by RecipeAdapter from the same JSON object. fromJson first picks
 * out the two own keys, then reads the object again for the fragment. toJson writes the two keys
 * and lets RecipeAdapter add the fragment's fields into the same object.
 */
package app.graphql.adapter

import app.api.adapter.RecipeAdapter
import app.graphql.GetRecipeListDiscoveryQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TipsAdapter : Adapter<GetRecipeListDiscoveryQuery.GetRecipeList> {

    private val RESPONSE_NAMES = listOf("__typename", "tips")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecipeListDiscoveryQuery.GetRecipeList {
        var __typename: String? = null
        var tips: String? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> tips = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // The fragment is read from the start of the same object
        reader.rewind()
        // After the rewind, RecipeAdapter sees every key of the object, including __typename, tips
        // and any keys the loop above did not match.
        val recipeFragment = RecipeAdapter
            .fromJson(reader, customScalarAdapters)

        return GetRecipeListDiscoveryQuery.GetRecipeList(__typename!!, tips, recipeFragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecipeListDiscoveryQuery.GetRecipeList) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        writer.name("tips")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.tips)

        // No name is written before this call, so the fragment's fields sit beside __typename and
        // tips rather than under a nested key.
        RecipeAdapter
            .toJson(writer, customScalarAdapters, value.recipeFragment)
    }
}
