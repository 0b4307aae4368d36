/*
 * Converts the GetALife result of the one-life query, which groups five content lists: articles,
 * recipes, challenges, programs and mini-challenges. Each list is read and written through its own
 * item adapter wrapped as obj().nullable().list().nullable(), so the whole list may be null and so
 * may any entry in it. fromJson gathers whichever lists appear, in any order, and leaves absent
 * ones null. writeValue writes all five keys in RESPONSE_NAMES order.
 */
package app.graphql.adapter

import app.graphql.ArticleProgress
import app.graphql.ChallengeProgress
import app.graphql.GetOneLifeQuery.GetALife
import app.graphql.ValsaRioProgress
import app.graphql.ProgramProgress
import app.graphql.RecipeProgress
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.GetOneLifeQuery

object SearchResultsAdapter : Adapter<GetALife> {
    /**
     * Positions here choose the when branches in fromJson, from 0 for articles through 4 for
     * miniChallenges.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
        "articles",
        "recipes",
        "challenges",
        "programs",
        "miniChallenges"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            GetALife {
        var articles: List<GetOneLifeQuery.Article2?>? = null
        var recipes: List<GetOneLifeQuery.Recipe?>? = null
        var challenges: List<GetOneLifeQuery.Challenge?>? = null
        var programs: List<GetOneLifeQuery.Program?>? = null
        var miniChallenges: List<GetOneLifeQuery.ValsaRio?>? = null


        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Read the chain from the inside out. obj() wraps an item's fields in braces, the
                // first nullable() allows a null item, list() reads a JSON array of items, and the
                // last nullable() allows the whole array to be null. For example, "articles":
                // [null, {...}] gives a two-element list whose first entry is null, while
                // "articles": null gives a null list.
                0 -> articles =
                    ArticleProgressAdapter.obj().nullable().list().nullable().fromJson(reader,
                            customScalarAdapters)
                1 -> recipes =
                    RecipeProgressAdapter2.obj().nullable().list().nullable().fromJson(reader,
                            customScalarAdapters)
                2 -> challenges =
                    ChallengeProgressAdapter4.obj().nullable().list().nullable().fromJson(reader,
                            customScalarAdapters)
                3 -> programs =
                    ProgramProgressAdapter2.obj().nullable().list().nullable().fromJson(reader,
                            customScalarAdapters)
                // miniChallenges entries are typed ValsaRio in the query and are parsed by
                // ValsaRioProgressAdapter.
                4 -> miniChallenges =
                    ValsaRioProgressAdapter.obj().nullable().list().nullable().fromJson(reader,
                            customScalarAdapters)
                else -> break
            }
        }
        // No field here uses !!, so an empty object gives a GetALife with all five lists null
        // instead of throwing.
        return GetALife(
            articles = articles,
            recipes = recipes,
            challenges = challenges,
            programs = programs,
            miniChallenges = miniChallenges
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetALife
    ) {
        writeValue(writer,
            customScalarAdapters, value)
    }

    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetALife
    ) {
        writer.name("articles")
        // Writing uses the same chain as reading, so null lists and null entries come out as JSON
        // nulls and can be read back unchanged.
        ArticleProgressAdapter.obj().nullable().list().nullable().toJson(writer,
                customScalarAdapters, value.articles)
        writer.name("recipes")
        RecipeProgressAdapter2.obj().nullable().list().nullable().toJson(writer,
                customScalarAdapters, value.recipes)
        writer.name("challenges")
        ChallengeProgressAdapter4.obj().nullable().list().nullable().toJson(writer,
                customScalarAdapters, value.challenges)
        writer.name("programs")
        ProgramProgressAdapter2.obj().nullable().list().nullable().toJson(writer,
                customScalarAdapters, value.programs)
        writer.name("miniChallenges")
        ValsaRioProgressAdapter.obj().nullable().list().nullable().toJson(writer,
                customScalarAdapters, value.miniChallenges)
    }
}
