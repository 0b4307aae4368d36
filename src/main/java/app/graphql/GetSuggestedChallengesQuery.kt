package app.graphql

import app.graphql.adapter.GoalPrioritiesInputAdapter
import app.graphql.adapter.SuggestedChallengesAdapter
import l2.d

/**
 * Being a data class, two queries are equal only when their goalPriorities are equal.
 */
data class GetSuggestedChallengesQuery(
    val goalPriorities: l2.b0_2<*>,
) : l2.e0_2<GetSuggestedChallengesQuery.Data> {
    override fun c(): String = "f7365032ebd38b631745da0087e62ad1455e524898cacb0e7a4dd3029a791e50"
    override fun d(): String = Document
    override fun name(): String = "getSuggestedChallenges"

    override fun a(writer: p2.g_2, customScalarAdapters: l2.k_2) {
        GoalPrioritiesInputAdapter.d(writer, customScalarAdapters, this)
    }

    override fun b(): l2.b_2<Data> = SuggestedChallengesAdapter.d()

    /**
     * The list and each entry may be null. Within an entry, only id and name are non-null.
     */
    data class Data(val getSuggestedChallenges: List<GetSuggestedChallenge?>?) : l2.z_2.a_2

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
         * ${'$'} yields a literal $, because a bare $ would begin a Kotlin string template. The
         * selection lists the fields of GetSuggestedChallenge and Goal.
         */
        const val Document: String =
            "query getSuggestedChallenges(${'$'}goalPriorities: [UserGoalPriorityInput]) { getSuggestedChallenges(goalPriorities: ${'$'}goalPriorities) { id name en_name premium joined shortDescription bannerImageSmall featured goals { id en_name name } } }"
    }
}
