/*
 * Describes the getValsaRioDetail GraphQL query for Apollo, which fetches one mini-challenge by
 * id. GetValsaRioDetailQueryAdapter writes challengeId as the only variable. GetValsaRioAdapter
 * parses the reply into Data, whose getValsaRio object nests videos, benefits and improvement
 * areas as nullable lists of nullable items.
 */
package app.graphql

import app.graphql.adapter.GetValsaRioAdapter
import app.graphql.adapter.GetValsaRioDetailQueryAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter

data class GetValsaRioDetailQuery(
    /* Id of mini-challenge */
    val challengeId: String
) : Query<GetValsaRioDetailQuery.Data> {

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        GetValsaRioDetailQueryAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> {
        return GetValsaRioAdapter.obj()
    }

    override fun id(): String {
        return "96f05f5f82b1642fc75f09a6f5e7aaf4695610b06c570110010cad8b4bb7f77c"
    }

    override fun document(): String = document

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()
    /**
     * This is the operation name from the document; the root field it reads, and Data's property,
     * is getValsaRio instead.
     */
    override fun name(): String = "getValsaRioDetail"

    companion object {
        /**
         * The challengeId variable is passed to the getValsaRio field under the argument name id.
         * The "$" + pieces stop Kotlin from reading $challengeId as a string template.
         */
        val document: String
            get() = "query getValsaRioDetail($" + "challengeId: String!) { getValsaRio(id: $" + "challengeId) { id bannerImage shortDescription description name en_name tasks videos { id url thumbnail title description } premium benefits { id name description } improvementAreas { id name en_name } totalHealthyCoins } }"
    }

    data class Data(
        val getValsaRio: GetValsaRio?
    ) : Query.Data

    /**
     * Only id and name are declared non-null. tasks is List<*> because the document selects it
     * with no sub-fields, and totalHealthyCoins is typed as a String rather than a number.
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

    /**
     * Unlike ImprovementArea, a benefit's id may be null, and so may every other field here.
     */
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
