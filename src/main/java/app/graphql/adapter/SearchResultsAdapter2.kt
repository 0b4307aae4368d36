/*
 * Maps the suggestions block of the my-day suggestions query: six keys, each holding an optional
 * array of optional objects. In both directions, every key is handed to its own object adapter
 * through the same obj().nullable().list().nullable() chain. fromJson builds the result from
 * whatever keys arrived, with no required field, so an empty JSON object yields all six lists as
 * null.
 */
package app.graphql.adapter

import app.graphql.GetMyDaySuggestionsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object SearchResultsAdapter2 : Adapter<GetMyDaySuggestionsQuery.GetMyDaySuggestions> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyDaySuggestionsQuery.GetMyDaySuggestions) {
        writer.name("recipes")
        // Read the chain inside out: obj() handles one object, the first nullable() allows null
        // entries, list() handles the array, and the outer nullable() allows a null array. For
        // example, [null, {…}] gives a two-item list whose first item is null.
        ProgramAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.recipes)
        writer.name("articles")
        LessonAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.articles)
        writer.name("recipeTypes")
        ItemDetailsAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.recipeTypes)
        writer.name("challenges")
        CourseAdapter3.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.challenges)
        writer.name("programs")
        ProgramDetailsAdapter2.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.programs)
        writer.name("miniChallenges")
        ItemDetailsAdapter3.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.miniChallenges)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyDaySuggestionsQuery.GetMyDaySuggestions {
        // Element types are nullable to match the inner nullable() in each chain.
        var recipes: List<GetMyDaySuggestionsQuery.Recipe?>? = null
        var articles: List<GetMyDaySuggestionsQuery.Article?>? = null
        var recipeTypes: List<GetMyDaySuggestionsQuery.RecipeType?>? = null
        var challenges: List<GetMyDaySuggestionsQuery.Challenge?>? = null
        var programs: List<GetMyDaySuggestionsQuery.Program?>? = null
        var miniChallenges: List<GetMyDaySuggestionsQuery.ValsaRio1?>? = null

        loop@while (true) {
            // Keys are matched by position in RESPONSE_NAMES: programs is 4 and goes to
            // ProgramDetailsAdapter2. A repeated key overwrites the earlier list.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> recipes = ProgramAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                1 -> articles = LessonAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                2 -> recipeTypes = ItemDetailsAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                3 -> challenges = CourseAdapter3.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                4 -> programs = ProgramDetailsAdapter2.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                5 -> miniChallenges = ItemDetailsAdapter3.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // No !! here: every field may be null, so missing keys never make this throw.
        return GetMyDaySuggestionsQuery.GetMyDaySuggestions(
                recipes = recipes,
                articles = articles,
                recipeTypes = recipeTypes,
                challenges = challenges,
                programs = programs,
                miniChallenges = miniChallenges
        )
    }

    /**
     * This order must stay in step with the branch numbers in fromJson.
     */
    private val RESPONSE_NAMES = listOf(
            "recipes",
            "articles",
            "recipeTypes",
            "challenges",
            "programs",
            "miniChallenges"
    )
}
