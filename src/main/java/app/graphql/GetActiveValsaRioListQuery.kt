/*
 * Builds one GraphQL query for the challenges the user has joined, optionally narrowed by goal
 * priorities, and maps the JSON reply into nested data classes. Apollo takes the text from
 * document(), writes goalPriorities through serializeVariables() and parses the reply with
 * adapter() into Data. Data holds each challenge with its badges and improvement areas, down to
 * their goals. Every list and element in the result is nullable, so callers must handle null at
 * each level.
 */
package app.graphql

import app.graphql.adapter.GoalPrioritiesInputAdapter2
import app.graphql.adapter.ValsaRioListAdapter
import app.model.UserBadgeType
import app.model.UserGoalPriorityInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/** Fetch mini-challenge list */
data class GetActiveValsaRioListQuery(
    val goalPriorities: Optional<List<UserGoalPriorityInput?>?> = Optional.Absent
) : Query<GetActiveValsaRioListQuery.Data> {
    /**
     * Fixed identifier returned unchanged; nothing here derives it from the document, so the two
     * are kept in step by hand.
     */
    override fun id(): String = "ef696a9600525a9d3f7f9d01381868b145bc386b69b4b8bee8159836aab2a960"

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()
    override fun name(): String = "getActiveValsaRioList"

    override fun document(): String = operationDocument

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The whole query object is handed over, so this adapter decides how an Absent
        // goalPriorities is written.
        GoalPrioritiesInputAdapter2.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = ValsaRioListAdapter.obj()

    /**
     * [getValsaRioList] : List of active mini-challenges
     */
    data class Data(
        val getValsaRioList: List<GetValsaRioList?>?
    ) : Query.Data

    data class GetValsaRioList(
        val id: String,
        val name: String,
        val en_name: String?,
        val shortDescription: String?,
        val bannerImageSmall: String?,
        val userBadges: List<UserBadge?>?,
        val improvementAreas: List<ImprovementArea?>?
    )

    /**
     * Badge reference
     */
    data class UserBadge(
        val badge: UserBadgeType?
    )

    data class ImprovementArea(
        val goals: List<Goal?>?
    )

    data class Goal(
        val id: String,
        val name: String?,
        val en_name: String?
    )

    companion object {
        /**
         * ${"$"} emits a literal dollar sign, since a bare $ would start a Kotlin string template;
         * myChallenges is fixed to true in the text, so only goalPriorities varies per call.
         */
        val operationDocument: String
            get() = "query getActiveValsaRioList(${"$"}goalPriorities: [UserGoalPriorityInput]) { getValsaRioList(filter: { myChallenges: true goalPriorities: ${"$"}goalPriorities } ) { id name en_name shortDescription bannerImageSmall shortDescription userBadges { badge } improvementAreas { goals { id name en_name } } } }"
    }
}
