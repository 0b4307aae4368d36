package app.graphql

import adapter.GetEventsQuery_ResponseAdapter

/**
 * The query takes no variables and the class holds no state, so every instance describes the same
 * request.
 */
class GetEventsQuery : l2.e0_2<GetEventsQuery.Data> {
    override fun c(): String = "5e3b064bbb49bfdb06916ef2d4d2367378b258d397298d578b3e0bc07b79cfef"

    override fun name(): String = "getEvents"

    override fun d(): String = document

    override fun b(): l2.b_2<Data> = l2.d_2.d(GetEventsQuery_ResponseAdapter, false)

    override fun a(writer: p2.g_2, customScalarAdapters: l2.k_2) {
    }

    data class Data(
        val getEventList: List<GetEventList>?
    ) : l2.z_2.a_2

    data class GetEventList(
        val name: String?,
        val description: String?,
        val externalUrl: String?
    )

    /**
     * With no properties, any two GetEventsQuery objects are equal; hashing by class keeps equal
     * instances hashing alike.
     */
    override fun equals(other: Any?): Boolean = other != null && other is GetEventsQuery

    override fun hashCode(): Int = GetEventsQuery::class.hashCode()

    companion object {
        val document: String
            get() = "query getEvents { getEventList { name description externalUrl } }"
    }
}
