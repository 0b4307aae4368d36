package app.graphql.adapter

import app.graphql.ArticleProgress
import app.graphql.ChallengeProgress
import app.graphql.GetOneLifeQuery.GetALife
import app.graphql.ValsaRioProgress
import app.graphql.ProgramProgress
import app.graphql.RecipeProgress
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter

/**
 * Maps GetALife, which holds five optional lists of progress entries. Each list may be null, and
 * so may each entry inside it.
 */
object SearchResultsAdapter : Adapter<GetALife> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "articles",
        "recipes",
        "challenges",
        "programs",
        "miniChallenges"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            GetALife {
        // All five start null, so a key missing from the response yields a null list rather than
        // an empty one.
        var articles: List<ArticleProgress?>? = null
        var recipes: List<RecipeProgress?>? = null
        var challenges: List<ChallengeProgress?>? = null
        var programs: List<ProgramProgress?>? = null
        var miniChallenges: List<ValsaRioProgress?>? = null


        while (true) {
            // Indices follow RESPONSE_NAMES order, from 0 for "articles" to 4 for
            // "miniChallenges". Reordering that list without updating these branches would store a
            // list in the wrong field. Any other result ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                // The outer nullable allows the whole list to be null. The inner nullable keeps
                // null items in the list.
                0 -> articles =
                    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ArticleProgressAdapter)))).fromJson(reader,
                            customScalarAdapters)
                1 -> recipes =
                    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(RecipeProgressAdapter2)))).fromJson(reader,
                            customScalarAdapters)
                2 -> challenges =
                    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ChallengeProgressAdapter4)))).fromJson(reader,
                            customScalarAdapters)
                3 -> programs =
                    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ProgramProgressAdapter2)))).fromJson(reader,
                            customScalarAdapters)
                4 -> miniChallenges =
                    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ValsaRioProgressAdapter)))).fromJson(reader,
                            customScalarAdapters)
                else -> break
            }
        }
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
        // All five keys are written in the same order as RESPONSE_NAMES. The caller must already
        // have opened the enclosing object.
        writer.name("articles")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ArticleProgressAdapter)))).toJson(writer,
                customScalarAdapters, value.articles)
        writer.name("recipes")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(RecipeProgressAdapter2)))).toJson(writer,
                customScalarAdapters, value.recipes)
        writer.name("challenges")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ChallengeProgressAdapter4)))).toJson(writer,
                customScalarAdapters, value.challenges)
        writer.name("programs")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ProgramProgressAdapter2)))).toJson(writer,
                customScalarAdapters, value.programs)
        writer.name("miniChallenges")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ValsaRioProgressAdapter)))).toJson(writer,
                customScalarAdapters, value.miniChallenges)
    }
}
