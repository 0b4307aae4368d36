package app.graphql

import app.graphql.adapter.GetCampaignQueryAdapter
import app.graphql.adapter.GetCampaignVariablesAdapter
import l2.b_2
import l2.d_2
import l2.e0_2
import l2.k_2
import l2.z_2
import p2.g_2

data class GetCampaignQuery(
    val key: String
) : e0_2<GetCampaignQuery.Data> {
    // Operation id
    override fun c(): String = "ed8849769b44af51693dc542c9589cec1133470d9fe1def4d57fad7e582ff88e"

    // Operation document
    override fun d(): String = document

    /**
     * Lower-case to match the operation name in document, not the class name.
     */
    override fun name(): String = "getCampaign"

    // Writes the operation variables
    override fun a(
        writer: g_2,
        customScalarAdapters: k_2
    ) {
        GetCampaignVariablesAdapter.write(writer, customScalarAdapters, this)
    }

    // Response adapter
    override fun b(): b_2<Data> = d_2.d(GetCampaignQueryAdapter, false, 1, null)

    companion object {
        // key is passed straight through as the getCampaign argument.
        val document: String = "query getCampaign(\$key: String!) { getCampaign(key: \$key) { id image title } }"
    }

    data class Data(
        val getCampaign: GetCampaign?
    ) : z_2.a_2

    /**
     * Every field is nullable, so callers must handle absent values.
     */
    data class GetCampaign(
        val id: String?,
        val image: String?,
        val title: String?
    )
}
