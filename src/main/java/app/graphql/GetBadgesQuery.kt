/*
 * Defines a GraphQL query with no variables that fetches the badge list and whether the user holds
 * each badge. It follows the same path as the other queries here: the runtime reads the operation
 * metadata, writes no variables, and parses the response through GetBadgesAdapter wrapped by
 * obj().
 */
package app.graphql

import app.graphql.adapter.GetBadgesAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter

class GetBadgesQuery : Query<GetBadgesQuery.Data> {
    override fun id(): String = "4e1ec5bd66cf762c9a670c7f47dd9cde530ef08b3ccb50f1b4629e4abf041565"
    override fun document(): String = Document
    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()
    override fun name(): String = "GetBadges"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The query takes no variables.
    }

    override fun adapter(): Adapter<Data> = GetBadgesAdapter.obj()

    data class Data(val getBadges: List<GetBadge?>?) : Query.Data

    /**
     * All four fields are nullable, so a null hasBadge is a separate case from false.
     */
    data class GetBadge(val id: String?, val name: String?, val image: String?, val hasBadge: Boolean?)
    /**
     * Instances carry no state, so any two are equal and hashCode is taken from the class.
     */
    override fun equals(other: Any?): Boolean {
        return other is GetBadgesQuery
    }

    override fun hashCode(): Int {
        return this::class.hashCode()
    }

    companion object {
        const val Document: String = "query GetBadges { getBadges { id name image hasBadge } }"
    }
}
