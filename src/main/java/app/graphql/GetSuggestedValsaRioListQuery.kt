package app.graphql

import app.graphql.adapter.GoalInputAdapter2
import app.graphql.adapter.SuggestedValsaRioAdapter
import app.graphql.type.UserGoalPriorityInput
import app.model.UserBadgeType
import l2.b0_2
import l2.b_2
import l2.d_2
import l2.e0_2
import l2.k_2
import l2.z_2
import p2.g_2

data class GetSuggestedValsaRioListQuery(
    val goalPriorities: b0_2<List<UserGoalPriorityInput?>?>
) : e0_2<GetSuggestedValsaRioListQuery.Data> {
    override fun name(): String {
        return "getSuggestedValsaRioList"
    }

    override fun d(): String {
        return QueryDocument.document
    }

    override fun b(): b_2<Data> {
        return d_2.d(
            SuggestedValsaRioAdapter
        )
    }

    override fun c(): String {
        return "d7552f90530e98a4419e09d2b23017ab123aebcc652d25339e254518c5872c56"
    }

    override fun a(writer: g_2, customScalarAdapters: k_2) {
        GoalInputAdapter2.write(writer, customScalarAdapters, this)
    }

    /**
     * Both the list and its entries may be null, so callers must handle a missing list and null
     * items.
     */
    data class Data(val getSuggestedValsaRioList: List<GetSuggestedValsaRioList?>?) : z_2.a_2
    data class ImprovementArea(val goals: List<Goal?>?)
    data class Goal(val id: String, val name: String?, val en_name: String?)
    data class UserBadge(val badge: UserBadgeType?)
    /**
     * Only id and name are non-null; every other field may be absent.
     */
    data class GetSuggestedValsaRioList(
        val id: String,
        val name: String,
        val en_name: String?,
        val shortDescription: String?,
        val premium: Boolean?,
        val bannerImageSmall: String?,
        val userBadges: List<UserBadge?>?,
        val improvementAreas: List<ImprovementArea?>?
    )

    // GraphQL document sent for this operation
    companion object QueryDocument {
        /**
         * The escaped \$ keeps Kotlin from interpolating, so the GraphQL variable reaches the
         * server literally. myChallenges and limit 4 are fixed here; only goalPriorities varies
         * per call.
         */
        val document: String
            get() = "query getSuggestedValsaRioList(\$goalPriorities: [UserGoalPriorityInput]) { getSuggestedValsaRioList(filter: { myChallenges: true limit: 4 goalPriorities: \$goalPriorities } ) { id name en_name shortDescription premium bannerImageSmall userBadges { badge } improvementAreas { goals { id name en_name } } } }"
    }

}
