/*
 * Converts the challenge contents block of the active-challenge query, which holds three optional
 * lists: recipes, recipe types and articles. Each list is read and written by a per-item adapter
 * (ProfileAdapter, CategoryAdapter4, CategoryAdapter8) wrapped with obj(), nullable(), list() and
 * nullable() again, so both the list and its entries may be null. fromJson fills the lists in
 * whatever order the keys arrive, and toJson writes them in the order of RESPONSE_NAMES.
 */
package app.graphql.adapter

import app.graphql.GetActiveChallengeDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RecipesAdapter : Adapter<GetActiveChallengeDetailQuery.ChallengeContents> {

    private val RESPONSE_NAMES = listOf("recipes", "recipeTypes", "articles")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetActiveChallengeDetailQuery.ChallengeContents {

        var recipes: List<GetActiveChallengeDetailQuery.Recipe?>? = null
        var recipeTypes: List<GetActiveChallengeDetailQuery.RecipeType?>? = null
        var articles: List<GetActiveChallengeDetailQuery.Article?>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Example: "recipes": [{...}, null] yields a two-entry list with a null second
                // entry, and "recipes": null or a missing key yields a null list.
                0 -> recipes = ProfileAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                1 -> recipeTypes = CategoryAdapter4.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                2 -> articles = CategoryAdapter8.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // None of the three keys is required, so {} gives ChallengeContents(null, null, null).
        return GetActiveChallengeDetailQuery.ChallengeContents(recipes, recipeTypes, articles)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetActiveChallengeDetailQuery.ChallengeContents) {
        writer.name("recipes")
        ProfileAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.recipes)

        writer.name("recipeTypes")
        CategoryAdapter4.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.recipeTypes)

        writer.name("articles")
        CategoryAdapter8.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.articles)
    }
}
