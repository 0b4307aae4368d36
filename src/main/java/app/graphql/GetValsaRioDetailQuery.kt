package app.graphql

import app.graphql.adapter.GetValsaRioAdapter
import app.graphql.adapter.GetValsaRioDetailQueryAdapter
import l2.b_2
import l2.d_2
import l2.e0_2
import l2.k_2
import l2.z_2
import p2.g_2

data class GetValsaRioDetailQuery(
    /* Id of mini-challenge */
    val challengeId: String
) : e0_2<GetValsaRioDetailQuery.Data> {

    override fun a(writer: g_2, customScalarAdapters: k_2) {
        GetValsaRioDetailQueryAdapter.write(writer, customScalarAdapters, this)
    }

    override fun b(): b_2<Data> {
        return d_2.d(GetValsaRioAdapter, false, 1, null)
    }

    override fun c(): String {
        return "96f05f5f82b1642fc75f09a6f5e7aaf4695610b06c570110010cad8b4bb7f77c"
    }

    override fun d(): String = document

    /**
     * This is the operation name from the document; the root field it reads, and Data's property,
     * is getValsaRio instead.
     */
    override fun name(): String = "getValsaRioDetail"

    companion object {
        /**
         * "$" is split from the variable name so Kotlin does not read "$challengeId" as a string
         * template.
         */
        val document: String
            get() = "query getValsaRioDetail($" + "challengeId: String!) { getValsaRio(id: $" + "challengeId) { id bannerImage shortDescription description name en_name tasks videos { id url thumbnail title description } premium benefits { id name description } improvementAreas { id name en_name } totalHealthyCoins } }"
    }

    data class Data(
        val getValsaRio: GetValsaRio?
    ) : z_2.a_2

    /**
     * Only id and name are typed non-null, so readers must handle null for every other field.
     * "tasks" has no subselection in the document, so its elements stay untyped as List<*>.
     */
    data class GetValsaRio(
        val id: String,
        val bannerImage: String?,
        val shortDescription: String?,
        val description: String?,
        val name: String,
        val en_name: String?,
        val tasks: List<*>?,
        val videos: List<Video?>?,
        val premium: Boolean?,
        val benefits: List<Benefit?>?,
        val improvementAreas: List<ImprovementArea?>?,
        val totalHealthyCoins: String?
    )

    data class Video(
        val id: String?,
        val url: String?,
        val thumbnail: String?,
        val title: String?,
        val description: String?
    )

    data class Benefit(
        val id: String?,
        val name: String?,
        val description: String?
    )

    data class ImprovementArea(
        val id: String,
        val name: String?,
        val en_name: String?
    )
}
