package app.graphql

import app.graphql.adapter.GetBadgesAdapter
import l2.d

class GetBadgesQuery : l2.e0_2<GetBadgesQuery.Data> {
    override fun c(): String = "4e1ec5bd66cf762c9a670c7f47dd9cde530ef08b3ccb50f1b4629e4abf041565"
    override fun d(): String = Document
    override fun name(): String = "GetBadges"

    override fun a(writer: p2.g_2, customScalarAdapters: l2.k_2) {
        // The query takes no variables.
    }

    override fun b(): l2.b_2<Data> = GetBadgesAdapter.d()

    /**
     * Both the list and its entries may be null.
     */
    data class Data(val getBadges: List<GetBadge?>?) : l2.z_2.a_2

    data class GetBadge(val id: String?, val name: String?, val image: String?, val hasBadge: Boolean?)
    /**
     * With no fields, any two GetBadgesQuery instances are equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is GetBadgesQuery
    }

    /**
     * One hash per class matches that equality.
     */
    override fun hashCode(): Int {
        return this::class.hashCode()
    }

    companion object {
        const val Document: String = "query GetBadges { getBadges { id name image hasBadge } }"
    }
}
