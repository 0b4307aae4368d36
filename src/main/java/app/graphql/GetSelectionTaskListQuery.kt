package app.graphql

import app.graphql.adapter.ChallengeInputAdapter3
import app.graphql.adapter.SelectionTaskListAdapter
import l2.b0_2
import l2.b_2
import l2.d_2
import l2.e0_2
import l2.k_2
import l2.z_2
import p2.g_2

data class GetSelectionTaskListQuery(
    val challengeId: String,
    val taskIds: b0_2<List<String>?>
) : e0_2<GetSelectionTaskListQuery.Data> {

    override fun c(): String {
        return "93c955aacc8bebec448ac87874016e5c30aca4b6bf3276a52e97b034bb7c5d8e"
    }

    override fun d(): String = document

    override fun name(): String = "getSelectionTaskList"

    companion object {
        /**
         * challengeId is declared String! and so is required. taskIds is [String!] with no
         * trailing "!", so the list may be null but its entries may not.
         */
        val document: String
            get() = "query getSelectionTaskList($" + "challengeId: String!, $" + "taskIds: [String!]) { getSelectionTaskList(challengeId: $" + "challengeId, taskIds: $" + "taskIds) }"
    }

    override fun b(): b_2<Data> {
        return d_2.d(SelectionTaskListAdapter, false, 1, null)
    }

    override fun a(writer: g_2, customScalarAdapters: k_2) {
        ChallengeInputAdapter3.writeValue(writer, customScalarAdapters, this)
    }

    /**
     * getSelectionTaskList has no selection set in the document, so its result is kept as an
     * untyped List<*>.
     */
    data class Data(
        val getSelectionTaskList: List<*>?
    ) : z_2.a_2
}
