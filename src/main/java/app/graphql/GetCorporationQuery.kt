package app.graphql

import adapter.GetCorporationQuery_GuidedContentBinding2Adapter
import adapter.GetCorporationQuery_ResponseAdapter

/**
 * corporateId is the only input and is sent as the required $corporateId variable.
 */
data class GetCorporationQuery(
    val corporateId: String
) : l2.e0_2<GetCorporationQuery.Data> {
    override fun c(): String = "6137f2c2c3314d306ffeb25ce700f07a28760484439b0e6528efa69f08837b6f"

    override fun name(): String = "getCorporation"

    override fun d(): String = document

    override fun b(): l2.b_2<Data> = l2.d_2.d(GetCorporationQuery_ResponseAdapter, false)

    override fun a(writer: p2.g_2, customScalarAdapters: l2.k_2) {
        GetCorporationQuery_GuidedContentBinding2Adapter.obj(writer, customScalarAdapters, this)
    }

    /**
     * getCorporation is nullable, so callers must handle a response that carries no corporation.
     */
    data class Data(
        val getCorporation: GetCorporation?
    ) : l2.z_2.a_2

    data class GetCorporation(
        val id: String,
        val name: String?
    )

    companion object {
        /**
         * The selected fields mirror GetCorporation; keep the query text and the data class in
         * step.
         */
        val document: String
            get() = "query getCorporation(\$corporateId: String!) { getCorporation(id: \$corporateId) { id name } }"
    }
}
