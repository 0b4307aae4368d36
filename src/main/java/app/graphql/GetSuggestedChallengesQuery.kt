/*
 * Defines a GraphQL query for suggested challenges that takes one optional goalPriorities
 * variable. serializeVariables() hands the whole query object to GoalPrioritiesInputAdapter to
 * write that variable. SuggestedChallengesAdapter, wrapped by obj(), parses the response into
 * challenges and their goals. As a data class with a single property, equality and hashing depend
 * only on goalPriorities.
 */
package app.graphql

import app.model.UserGoalPriorityInput
import app.graphql.adapter.GoalPrioritiesInputAdapter
import app.graphql.adapter.SuggestedChallengesAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Optional lets a caller leave the variable absent or give it as a value, and that value may be
 * null or a list holding null entries.
 */
data class GetSuggestedChallengesQuery(
    val goalPriorities: Optional<List<UserGoalPriorityInput?>?>,
) : Query<GetSuggestedChallengesQuery.Data> {
    override fun id(): String = "f7365032ebd38b631745da0087e62ad1455e524898cacb0e7a4dd3029a791e50"
    override fun document(): String = Document
    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()
    override fun name(): String = "getSuggestedChallenges"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The adapter gets this rather than the list, so it reads goalPriorities from the query
        // itself.
        GoalPrioritiesInputAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = SuggestedChallengesAdapter.obj()

    data class Data(val getSuggestedChallenges: List<GetSuggestedChallenge?>?) : Query.Data

    /**
     * Only id and name are non-null here. joined is an Int in this query but a Boolean in the
     * community board query.
     */
    data class GetSuggestedChallenge(
        val id: String,
        val name: String,
        val en_name: String?,
        val premium: Boolean?,
        val joined: Int?,
        val shortDescription: String?,
        val bannerImageSmall: String?,
        val featured: Boolean?,
        val goals: List<Goal?>?
    )

    data class Goal(val id: String, val en_name: String?, val name: String?)

    companion object {
        /**
         * ${'$'} writes a literal dollar sign, because a bare $ would start a Kotlin string
         * template. The [UserGoalPriorityInput] type allows a null list and null items, which
         * matches Optional<List<UserGoalPriorityInput?>?>.
         */
        const val Document: String =
            "query getSuggestedChallenges(${'$'}goalPriorities: [UserGoalPriorityInput]) { getSuggestedChallenges(goalPriorities: ${'$'}goalPriorities) { id name en_name premium joined shortDescription bannerImageSmall featured goals { id en_name name } } }"
    }
}
