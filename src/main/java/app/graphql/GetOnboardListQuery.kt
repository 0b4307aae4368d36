package app.graphql

import app.graphql.adapter.OnboardListAdapter
import l2.b_2
import l2.d_2
import l2.e0_2
import l2.k_2
import l2.z_2
import p2.g_2

class GetOnboardListQuery : e0_2<GetOnboardListQuery.Data> {
    // Operation document
    override fun d(): String =
        document()
    override fun name(): String =
        "getOnboardList"

    // Operation id
    override fun c(): String =
        "05435955a0388ca63f800a370b4e3aacdab8d61c31b0dd662435568bf1cd1110"

    // Writes the operation variables; this query has none
    override fun a(writer: g_2, customScalarAdapters: k_2) {
    }

    /**
     * The query has no variables, so any two instances are equal. The class comparison means a
     * subclass instance is never equal to this one.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other::class == this::class
    }

    override fun hashCode(): Int {
        return this::class.hashCode()
    }

    companion object {
        /**
         * Fields, including en_name, mirror the GetOnboardList properties. Both the list and each
         * of its items may be null.
         */
        fun document(): String =
            "query getOnboardList { getOnboardList { id name en_name image description } }"
    }

    data class Data(
        val getOnboardList: List<GetOnboardList?>?
    ) : z_2.a_2

    data class GetOnboardList(
        val id: String?,
        val name: String?,
        val en_name: String?,
        val image: String?,
        val description: String?
    )

    // Adapter for the response data
    override fun b(): b_2<Data> = d_2.d(OnboardListAdapter)
}
