/*
 * Describes a GraphQL query without variables that fetches the onboarding list, with each entry
 * carrying id, name, en_name, image and description. The client sends the companion's document
 * text, writes nothing for variables, and decodes the response through OnboardListAdapter into
 * Data, which holds a list of GetOnboardList entries.
 */
package app.graphql

import app.graphql.adapter.OnboardListAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter

class GetOnboardListQuery : Query<GetOnboardListQuery.Data> {
    // Operation document
    override fun document(): String =
        Companion.document()
    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()
    override fun name(): String =
        "getOnboardList"

    // Operation id
    override fun id(): String =
        "05435955a0388ca63f800a370b4e3aacdab8d61c31b0dd662435568bf1cd1110"

    // Writes the operation variables; this query has none
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    override fun equals(other: Any?): Boolean {
        // There is no state to compare, so equality rests on the runtime class alone, and hashCode
        // below hashes the class to stay consistent with it.
        return other != null && other::class == this::class
    }

    override fun hashCode(): Int {
        return this::class.hashCode()
    }

    companion object {
        fun document(): String =
            "query getOnboardList { getOnboardList { id name en_name image description } }"
    }

    data class Data(
        val getOnboardList: List<GetOnboardList?>?
    ) : Query.Data

    /**
     * The property names, including the snake_case en_name, match the field names in the document,
     * and every field and list item may be null.
     */
    data class GetOnboardList(
        val id: String?,
        val name: String?,
        val en_name: String?,
        val image: String?,
        val description: String?
    )

    // Adapter for the response data
    override fun adapter(): Adapter<Data> = OnboardListAdapter.obj()
}
