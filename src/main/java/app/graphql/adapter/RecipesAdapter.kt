package app.graphql.adapter

import app.graphql.GetActiveChallengeDetailQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

/**
 * Reads three lists of challenge contents. Each list, and each element inside it, may be null.
 */
object RecipesAdapter : b_2<GetActiveChallengeDetailQuery.ChallengeContents> {

    private val RESPONSE_NAMES = listOf("recipes", "recipeTypes", "articles")

    override fun a(reader: f_2, customScalarAdapters: k_2): GetActiveChallengeDetailQuery.ChallengeContents {

        var recipes: List<GetActiveChallengeDetailQuery.Recipe2?>? = null
        var recipeTypes: List<GetActiveChallengeDetailQuery.RecipeType?>? = null
        var articles: List<GetActiveChallengeDetailQuery.Article?>? = null

        while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                // Branches 0 to 2 follow the order of RESPONSE_NAMES. Each list uses its own
                // element adapter, which must match the one used in b.
                0 -> recipes = d_2.b(d_2.a(d_2.b(d_2.d(ProfileAdapter)))).a(reader, customScalarAdapters)
                1 -> recipeTypes = d_2.b(d_2.a(d_2.b(d_2.d(CategoryAdapter4)))).a(reader, customScalarAdapters)
                2 -> articles = d_2.b(d_2.a(d_2.b(d_2.d(CategoryAdapter8)))).a(reader, customScalarAdapters)
                else -> break
            }
        }

        return GetActiveChallengeDetailQuery.ChallengeContents(recipes, recipeTypes, articles)
    }

    override fun b(writer: g_2, customScalarAdapters: k_2, value: GetActiveChallengeDetailQuery.ChallengeContents) {
        // Every key is written, even when its list is null.
        writer.q("recipes")
        d_2.b(d_2.a(d_2.b(d_2.d(ProfileAdapter)))).b(writer, customScalarAdapters, value.recipes)

        writer.q("recipeTypes")
        d_2.b(d_2.a(d_2.b(d_2.d(CategoryAdapter4)))).b(writer, customScalarAdapters, value.recipeTypes)

        writer.q("articles")
        d_2.b(d_2.a(d_2.b(d_2.d(CategoryAdapter8)))).b(writer, customScalarAdapters, value.articles)
    }
}
