/*
 * Runs the getEvents query, which takes no variables, and reads name, description and externalUrl
 * for each event in the list. EventListDataAdapter parses the reply into Data.
 */
package app.graphql

import app.graphql.adapter.EventListDataAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter

class GetEventsQuery : Query<GetEventsQuery.Data> {
    override fun id(): String = "5e3b064bbb49bfdb06916ef2d4d2367378b258d397298d578b3e0bc07b79cfef"

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()
    override fun name(): String = "getEvents"

    override fun document(): String = document

    override fun adapter(): Adapter<Data> = EventListDataAdapter.obj()

    /**
     * Left empty because the document declares no variables, so no variable JSON is written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    /**
     * The list itself may be null, and each event's three fields may be null too.
     */
    data class Data(
        val getEventList: List<GetEventList>?
    ) : Query.Data

    data class GetEventList(
        val name: String?,
        val description: String?,
        val externalUrl: String?
    )

    /**
     * With no properties, every GetEventsQuery instance is treated as equal, and hashCode uses the
     * class so that equal instances hash alike.
     */
    override fun equals(other: Any?): Boolean = other != null && other is GetEventsQuery

    override fun hashCode(): Int = GetEventsQuery::class.hashCode()

    companion object {
        val document: String
            get() = "query getEvents { getEventList { name description externalUrl } }"
    }
}
