/*
 * Runs the getCorporation query for one corporation id and reads back its id and name. The
 * corporateId property becomes the $corporateId variable through
 * GetCorporationQuery_GuidedContentBinding2Adapter. CorporationResponseAdapter turns the reply
 * into Data.
 */
package app.graphql

import app.graphql.adapter.GetCorporationQuery_GuidedContentBinding2Adapter
import app.graphql.adapter.CorporationResponseAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter

data class GetCorporationQuery(
    val corporateId: String
) : Query<GetCorporationQuery.Data> {
    override fun id(): String = "6137f2c2c3314d306ffeb25ce700f07a28760484439b0e6528efa69f08837b6f"

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()
    override fun name(): String = "getCorporation"

    override fun document(): String = document

    override fun adapter(): Adapter<Data> = CorporationResponseAdapter.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        GetCorporationQuery_GuidedContentBinding2Adapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * getCorporation is nullable, so callers must handle a reply in which no corporation came back
     * for the id given.
     */
    data class Data(
        val getCorporation: GetCorporation?
    ) : Query.Data

    data class GetCorporation(
        val id: String,
        val name: String?
    )

    companion object {
        /**
         * The variable is declared String! and is passed as the id argument of getCorporation, so
         * the corporateId property is what selects the record.
         */
        val document: String
            get() = "query getCorporation(\$corporateId: String!) { getCorporation(id: \$corporateId) { id name } }"
    }
}
