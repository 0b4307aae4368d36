/*
 * Declares the getCompletedChallenges query, which takes no variables and fetches the next* and
 * Finished* fields plus an optional badge. The runtime sends document() or id(), writes no
 * variables, and parses the reply through GetUserFinishedListAdapter into Data,
 * GetUserFinishedList and Badge. Every response field is nullable, so callers must handle a
 * missing list or badge.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapter.GetUserFinishedListAdapter
import app.model.NextType

class GetCompletedChallengesQuery : Query<GetCompletedChallengesQuery.Data> {
    companion object {
        const val OPERATION_ID: String =
                "6efc2b8914c0a3f3097fa49b794b42429a9d6401ccc57e1fdf6d0814bae3d175"
        val OPERATION_DOCUMENT: String
            get() = "query getCompletedChallenges { getUserFinishedList { nextId nextType nextName nextEnName FinishedId FinishedName FinishedEnName FinishedImageSquare badge { id name image } } }"

    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // This query has no variable
    }

    override fun adapter(): Adapter<Data> =
        GetUserFinishedListAdapter.obj()

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * With no properties, any two instances are equal and share one hash code taken from the
     * class, so the query still works as a map or cache key.
     */
    override fun equals(other: Any?): Boolean = other?.let { this::class == it::class } ?: false

    override fun hashCode(): Int = this::class.hashCode()

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()
    override fun name(): String = "getCompletedChallenges"

    data class Badge(
        val id: String?,
        val name: String?,
        val image: String?
    )

    /**
     * Property names match the selected field names one to one, including the capitalised Finished
     * ones, and nextType is read as the NextType model rather than a String.
     */
    data class GetUserFinishedList(
        val nextId: String?,
        val nextType: NextType?,
        val nextName: String?,
        val nextEnName: String?,
        val FinishedId: String?,
        val FinishedName: String?,
        val FinishedEnName: String?,
        val FinishedImageSquare: String?,
        val badge: Badge?
    )

    data class Data(
        val getUserFinishedList: GetUserFinishedList?
    ) : Query.Data
}
