package app.graphql

import app.graphql.adapter.ContentsAdapter
import app.graphql.adapter.FilterArgumentAdapter
import app.model.GoalType
import l2.b0_2
import l2.b_2
import l2.d
import l2.e0_2
import l2.k_2
import l2.z_2
import p2.g_2

data class GetGoalChallengeContentsQuery(
    val filter: b0_2<Filter>,
) : e0_2<GetGoalChallengeContentsQuery.Data> {

    /**
     * The list may be null as well as empty.
     */
    data class Data(val getContents: List<GetContent>?) : z_2.a_2

    data class GetContent(
        val goal: Goal?,
        val contents: Contents?
    )

    data class Goal(
        val id: String,
        val name: String?,
        val en_name: String?,
        val type: GoalType?
    )

    /**
     * Mirrors `challenges.goals`, which selects no `type`, so this class is kept apart from Goal.
     */
    data class Goal1(
        val id: String,
        val name: String?,
        val en_name: String?,
    )

    /**
     * Mirrors `miniChallenges.improvementAreas.goals`. It has the same fields as Goal1 but a
     * different selection path.
     */
    data class Goal2(
        val id: String,
        val name: String?,
        val en_name: String?,
    )

    data class Contents(
        val challenges: List<Challenge>?,
        val programs: List<Program>?,
        val series: List<Series>?,
        val miniChallenges: List<ValsaRio>?,
    )

    data class Challenge(
        val id: String,
        val name: String,
        val en_name: String?,
        val shortDescription: String?,
        val bannerImage: String?,
        val premium: Boolean?,
        val featured: Boolean?,
        val goals: List<Goal1>?,
    )

    data class ValsaRio(
        val id: String,
        val name: String,
        val en_name: String?,
        val shortDescription: String?,
        val bannerImage: String?,
        val premium: Boolean?,
        val featured: Boolean?,
        val improvementAreas: List<ImprovementArea>?,
    )

    data class ImprovementArea(
        val goals: List<Goal2>?,
    )

    /**
     * Unlike Challenge, `id` and `name` are nullable here and in Series, so callers must handle
     * entries without them.
     */
    data class Program(
        val id: String?,
        val name: String?,
        val en_name: String?,
        val shortDescription: String?,
        val image: String?,
        val premium: Boolean?,
        val featured: Boolean?,
    )

    data class Series(
        val id: String?,
        val name: String?,
        val en_name: String?,
        val shortDescription: String?,
        val image: String?,
        val premium: Boolean?,
        val featured: Boolean?,
    )

    // Operation id
    override fun c(): String =
        "499f6baa0b046bb8cca4dc00d4f179335cd82b214a64c1b4b5320301f85ad2b9"

    // Query document
    override fun d(): String = QUERY_DOCUMENT

    override fun name(): String = "getGoalChallengeContents"

    // Adapter for the response data
    override fun b(): b_2<Data> = ContentsAdapter.d()

    // Writes the operation variables
    override fun a(writer: g_2, customScalarAdapters: k_2) {
        // Supplies the `$filter` variable declared in the document.
        FilterArgumentAdapter.write(writer, customScalarAdapters, this)
    }

    companion object {
        /**
         * Each selection set in this document has a matching data class above, with the same field
         * names. A field added or removed on one side must be changed on the other too.
         */
        val QUERY_DOCUMENT: String
            get() = "query getGoalChallengeContents(\$filter: Filter) { getContents(filter: \$filter) { goal { id name en_name type } contents { challenges { id name en_name shortDescription bannerImage premium featured goals { id name en_name } } programs { id name en_name shortDescription image premium featured } series { id name en_name shortDescription image premium featured } miniChallenges { id name en_name shortDescription bannerImage premium featured improvementAreas { goals { id name en_name } } } } } }"
    }
}
