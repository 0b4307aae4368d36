/*
 * Describes the getSelectionTaskList GraphQL query for Apollo. The two constructor fields are the
 * query's variables, which ChallengeInputAdapter3 writes out, and SelectionTaskListAdapter parses
 * the reply into Data.
 */
package app.graphql

import app.graphql.adapter.ChallengeInputAdapter3
import app.graphql.adapter.SelectionTaskListAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter

data class GetSelectionTaskListQuery(
    val challengeId: String,
    val taskIds: Optional<List<String>?>
) : Query<GetSelectionTaskListQuery.Data> {

    override fun id(): String {
        return "93c955aacc8bebec448ac87874016e5c30aca4b6bf3276a52e97b034bb7c5d8e"
    }

    override fun document(): String = document

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()
    override fun name(): String = "getSelectionTaskList"

    companion object {
        val document: String
            get() = "query getSelectionTaskList($" + "challengeId: String!, $" + "taskIds: [String!]) { getSelectionTaskList(challengeId: $" + "challengeId, taskIds: $" + "taskIds) }"
    }

    override fun adapter(): Adapter<Data> {
        return SelectionTaskListAdapter.obj()
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        ChallengeInputAdapter3.toJson(writer, customScalarAdapters, this)
    }

    /**
     * The document selects getSelectionTaskList without sub-fields, so the result holds plain
     * values and its element type stays unspecified as List<*>.
     */
    data class Data(
        val getSelectionTaskList: List<*>?
    ) : Query.Data
}
