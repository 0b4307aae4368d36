/*
 * Defines one GraphQL query for Apollo Kotlin, with an optional goalPriorities list as its only
 * variable. The query text comes from the companion object, GoalInputAdapter2 writes the
 * variables, and SuggestedValsaRioAdapter reads the response. The nested data classes model that
 * response: a nullable list of suggestions, each with badges and with improvement areas that hold
 * goals.
 */
package app.graphql

import app.graphql.adapter.GoalInputAdapter2
import app.graphql.adapter.SuggestedValsaRioAdapter
import app.model.UserGoalPriorityInput
import app.model.UserBadgeType
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter

data class SuggestedValsaRioListQuery(
    val goalPriorities: Optional<List<UserGoalPriorityInput?>?>
) : Query<SuggestedValsaRioListQuery.Data> {
    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()
    override fun name(): String {
        return "getSuggestedValsaRioList"
    }

    override fun document(): String {
        return QueryDocument.document
    }

    override fun adapter(): Adapter<Data> {
        return SuggestedValsaRioAdapter.obj()
    }

    override fun id(): String {
        return "d7552f90530e98a4419e09d2b23017ab123aebcc652d25339e254518c5872c56"
    }

    /**
     * Passes the whole query rather than just goalPriorities, so GoalInputAdapter2 decides how the
     * Optional wrapper is written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        GoalInputAdapter2.toJson(writer, customScalarAdapters, this)
    }

    data class Data(val getSuggestedValsaRioList: List<Suggestion?>?) : Query.Data
    data class ImprovementArea(val goals: List<Goal?>?)
    data class Goal(val goalId: String, val goalName: String?, val en_name: String?)
    data class UserBadge(val badge: UserBadgeType?)
    /**
     * Its property names (itemId, itemName, enName) differ from the selected fields id, name and
     * en_name, so matching them up depends on the adapter from adapter().
     */
    data class Suggestion(
        val itemId: String,
        val itemName: String,
        val enName: String?,
        val shortDescription: String?,
        val premium: Boolean?,
        val bannerImageSmall: String?,
        val userBadges: List<UserBadge?>?,
        val improvementAreas: List<ImprovementArea?>?
    )

    // GraphQL document sent for this operation
    companion object QueryDocument {
        /**
         * The backslash stops Kotlin from reading \$goalPriorities as a string template, so the
         * literal variable reference reaches the server. The query text fixes myChallenges to true
         * and limit to 4, so only goalPriorities varies between calls.
         */
        val document: String
            get() = "query getSuggestedValsaRioList(\$goalPriorities: [UserGoalPriorityInput]) { getSuggestedValsaRioList(filter: { myChallenges: true limit: 4 goalPriorities: \$goalPriorities } ) { id name en_name shortDescription premium bannerImageSmall userBadges { badge } improvementAreas { goals { id name en_name } } } }"
    }

}
