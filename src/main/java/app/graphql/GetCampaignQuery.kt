/*
 * Describes a GraphQL query that looks up a single campaign by key. The key property goes out as
 * the $key variable through GetCampaignVariablesAdapter. GetCampaignQueryAdapter parses the reply
 * into Data, which holds an optional GetCampaign with id, image and title. document() returns the
 * shared companion text, and name() returns the operation name written in it.
 */
package app.graphql

import app.graphql.adapter.GetCampaignQueryAdapter
import app.graphql.adapter.GetCampaignVariablesAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter

data class GetCampaignQuery(
    val key: String
) : Query<GetCampaignQuery.Data> {
    // Operation id
    override fun id(): String = "ed8849769b44af51693dc542c9589cec1133470d9fe1def4d57fad7e582ff88e"

    // Operation document
    override fun document(): String = document

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()
    override fun name(): String = "getCampaign"

    // Writes the operation variables
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        // key is sent as $key, which the document declares as a non-null String.
        GetCampaignVariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    // Response adapter
    override fun adapter(): Adapter<Data> = GetCampaignQueryAdapter.obj()

    companion object {
        // The escaped $ keeps $key literal rather than interpolating a Kotlin variable.
        val document: String = "query getCampaign(\$key: String!) { getCampaign(key: \$key) { id image title } }"
    }

    /**
     * getCampaign is nullable, so callers must handle a null campaign as well as null fields
     * inside it.
     */
    data class Data(
        val getCampaign: GetCampaign?
    ) : Query.Data

    data class GetCampaign(
        val id: String?,
        val image: String?,
        val title: String?
    )
}
