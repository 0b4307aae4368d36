/*
 * Describes an Apollo GraphQL query that fetches one program by id, along with its benefits, join
 * status, product, community board and task groups. The Query implementation supplies the document
 * text, operation name and operation id. It hands variable writing to
 * GetProgramDetailVariablesAdapter and response parsing to GetProgramQueryAdapter, wrapped by
 * obj(). The parsed response lands in the nested data classes below, which follow the selection
 * set field by field.
 */
package app.graphql

import app.graphql.adapter.GetProgramDetailVariablesAdapter
import app.graphql.adapter.GetProgramQueryAdapter
import app.model.OfferType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter

data class GetProgramDetailQuery(
    val id: String
) : Query<GetProgramDetailQuery.Data> {

    companion object {
        /**
         * Returned by id(); the Apollo runtime can send it in place of the document text when
         * persisted queries are in use.
         */
        const val OPERATION_ID = "7da6a1e0f03ade405191b014291d1272acb357e2268c7e6451ffe438292f011e"

        /**
         * The \$ escapes stop Kotlin from interpolating, so the text keeps the literal GraphQL
         * variable \$id.
         */
        val document: String
            get() = "query GetProgramDetail(\$id: String!) { getProgram(id: \$id) { id name en_name image description content shortDescription isSeries benefits { id name description image } faqs totalDays premium joinStatus { canJoin message } isProduct hasPurchased product { id packageId offerType } communityBoard { id name en_name image } taskGroups { id name description miniChallenges { bannerImage } } } }"
    }

    // Query document
    override fun document(): String = document

    /**
     * The root field is a plain "data" object of type Query with no selections; it is not derived
     * from the document.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()
    override fun name(): String = "GetProgramDetail"

    // Writes the query variables
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Passes this whole query, whose only property is id, which matches the single \$id
        // variable in the document.
        GetProgramDetailVariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    // Adapter for the response data
    override fun adapter(): Adapter<Data> = GetProgramQueryAdapter
        .obj()

    // Operation id
    override fun id(): String = OPERATION_ID

    /**
     * Wraps the single root field; getProgram is nullable, so callers must handle a missing
     * program.
     */
    data class Data(
        val getProgram: GetProgram?
    ) : Query.Data

    /**
     * faqs has no selection set in the document and its elements are typed Any?, so callers must
     * cast them.
     */
    data class GetProgram(
        val id: String?,
        val name: String?,
        val en_name: String?,
        val image: String?,
        val description: String?,
        val content: String?,
        val shortDescription: String?,
        val isSeries: Boolean?,
        val benefits: List<Benefit?>?,
        val faqs: List<Any?>?,
        val totalDays: Int?,
        val premium: Boolean?,
        val joinStatus: JoinStatus?,
        val isProduct: Boolean?,
        val hasPurchased: Boolean?,
        val product: Product?,
        val communityBoard: CommunityBoard?,
        val taskGroups: List<TaskGroup?>?
    )

    data class Benefit(
        val id: String,
        val name: String?,
        val description: String?,
        val image: String?
    )

    data class JoinStatus(
        val canJoin: Boolean?,
        val message: String?
    )

    /**
     * Unlike most fields here, id and packageId are non-null, so a Product cannot be built without
     * them.
     */
    data class Product(
        val id: String,
        val packageId: String,
        val offerType: OfferType?
    )

    data class CommunityBoard(
        val id: String?,
        val name: String?,
        val en_name: String?,
        val image: String?
    )

    data class TaskGroup(
        val id: String?,
        val name: String?,
        val description: String?,
        val miniChallenges: List<ValsaRio?>?
    )

    /**
     * Holds only bannerImage, matching the miniChallenges selection.
     */
    data class ValsaRio(
        val bannerImage: String?
    )
}
