/*
 * Describes a GraphQL query that takes no variables and fetches six suggestion lists: recipes,
 * articles, recipe types, challenges, programs and mini challenges. The nested data classes mirror
 * the selection sets in QUERY_DOCUMENT, field by field. The Apollo runtime sends the request
 * through document(), id() and name(), and parses the response into Data through the adapter from
 * adapter(). The class holds no state, so equality and hashing depend only on its class.
 */
package app.graphql

import app.graphql.adapter.MyDaySuggestionsDataAdapter
import app.model.UserBadgeType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Every instance describes the same request because the class has no fields.
 */
class GetMyDaySuggestionsQuery : Query<GetMyDaySuggestionsQuery.Data> {

    /**
     * getMyDaySuggestions is null when the response nulls or omits that field.
     */
    data class Data(val getMyDaySuggestions: GetMyDaySuggestions?) : Query.Data

    /**
     * Both the lists and their elements are nullable, so a list such as [r1, null] still has size
     * 2 and callers must skip the null entries.
     */
    data class GetMyDaySuggestions(val recipes: List<Recipe?>?,
                                   val articles: List<Article?>?,
                                   val recipeTypes: List<RecipeType?>?,
                                   val challenges: List<Challenge?>?,
                                   val programs: List<Program?>?,
                                   val miniChallenges: List<ValsaRio1?>?
                      )

    data class Recipe(val id: String?, val name: String?, val en_name: String?, val image: String?, val premium: Boolean?, val goals: List<Goal?>?)

    /**
     * Goal, Goal1 and Goal2 have the same shape but stay separate types, one for each selection
     * under recipes, articles and challenges.
     */
    data class Goal(val id: String, val name: String?, val en_name: String?)

    data class Article(val id: String?, val name: String?, val en_name: String?, val image: String?, val premium: Boolean?, val time: String?, val goals: List<Goal1?>?)

    data class Goal1(val id: String, val name: String?, val en_name: String?)

    data class RecipeType(val id: String?, val name: String?, val en_name: String?, val image: String?, val description: String?)

    /**
     * Unlike Recipe, a Challenge always has an id and a name.
     */
    data class Challenge(val bannerImageSmall: String?, val id: String, val name: String, val en_name: String?, val shortDescription: String?, val featured: Boolean?, val goals: List<Goal2?>?, val premium: Boolean?)

    data class Goal2(val id: String, val name: String?, val en_name: String?)

    data class Program(val id: String?, val name: String?, val image: String?, val en_name: String?, val shortDescription: String?, val premium: Boolean?, val imageSmall: String?, val isSeries: Boolean?, val featured: Boolean?, val programSchedules: List<ProgramSchedule?>?)

    data class ProgramSchedule(val valsaRio: ValsaRio?)

    /**
     * Programs select only the mini challenge id, unlike the full ValsaRio1 list.
     */
    data class ValsaRio(val id: String)

    /**
     * Holds the full entries of the miniChallenges list, including badges and improvement areas.
     */
    data class ValsaRio1(val bannerImageSmall: String?, val id: String, val name: String, val en_name: String?, val improvementAreas: List<ImprovementArea?>?, val userBadges: List<UserBadge?>?, val shortDescription: String?, val premium: Boolean?, val featured: Boolean?)

    data class ImprovementArea(val id: String, val name: String?, val en_name: String?)

    data class UserBadge(val badge: UserBadgeType?)

    companion object {
        // id() returns this value, so it should change together with QUERY_DOCUMENT.
        const val OPERATION_ID: String = "002aa61fae9b7f3d7743fafeadbb8f49bf2ed6976e8ddde4379d65a80bd45d93"

        // Within each selection the fields appear in the same order as the matching constructor
        // parameters.
        val QUERY_DOCUMENT: String
            get() = "query GetMyDaySuggestions { getMyDaySuggestions { recipes { id name en_name image premium goals { id name en_name } } articles { id name en_name image premium time goals { id name en_name } } recipeTypes { id name en_name image description } challenges { bannerImageSmall id name en_name shortDescription featured goals { id name en_name } premium } programs { id name image en_name shortDescription premium imageSmall isSeries featured programSchedules { valsaRio { id } } } miniChallenges { bannerImageSmall id name en_name improvementAreas { id name en_name } userBadges { badge } shortDescription premium featured } } }"

        const val OPERATION_NAME: String = "GetMyDaySuggestions"
    }

    // The query has no variables.
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    /**
     * obj() wraps the data adapter so the object-valued response JSON is read into Data.
     */
    override fun adapter(): Adapter<Data> = MyDaySuggestionsDataAdapter.obj()

    override fun id(): String = OPERATION_ID

    override fun document(): String = QUERY_DOCUMENT

    /**
     * The exact class comparison keeps subclasses from counting as equal.
     */
    override fun equals(other: Any?): Boolean = other != null && other.javaClass == GetMyDaySuggestionsQuery::class.java

    /**
     * All instances share one hash, which matches equals.
     */
    override fun hashCode(): Int = GetMyDaySuggestionsQuery::class.hashCode()

    /**
     * Declares the root as a field named data of type Query.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()
    override fun name(): String = OPERATION_NAME
}
