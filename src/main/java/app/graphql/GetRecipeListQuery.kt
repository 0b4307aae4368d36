/*
 * Builds an Apollo query for recipes filtered by isFavorited: true and decodes the reply into Data
 * through GetRecipeListAdapter. The filter is a literal inside the document, so there are no
 * variables, serializeVariables writes nothing, and every instance sends the same request. equals
 * and hashCode depend only on the class for that reason.
 */
package app.graphql

import app.graphql.adapter.GetRecipeListAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

class GetRecipeListQuery : Query<GetRecipeListQuery.Data> {

    override fun id(): String = OPERATION_ID

    override fun document(): String = getDocument()

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()
    override fun name(): String = OPERATION_NAME

    override fun adapter(): Adapter<Data> = GetRecipeListAdapter.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {}

    override fun equals(other: Any?): Boolean =
        other != null && other::class == GetRecipeListQuery::class

    override fun hashCode(): Int = this::class.hashCode()

    companion object {
        const val OPERATION_ID = "81bef888d47f1275a8d80b17f7dae1391f7f989c877051da33e71110f08e1e9a"
        const val OPERATION_NAME = "getRecipeList"

        // Because the filter is written into the query text, every instance asks only for
        // favourited recipes. Another filter value means editing this string, since there is no
        // variable through which it can be passed.
        fun getDocument(): String = "query $OPERATION_NAME { " +
            "getRecipeList(filter: { isFavorited: true } ) { id name en_name image servings time premium goals { id name en_name } description } " +
        "}"
    }

    data class Data(val getRecipeList: List<GetRecipeList>?) : Query.Data

    data class GetRecipeList(
        val id: String?,
        val name: String?,
        val en_name: String?,
        val image: String?,
        val servings: String?,
        val time: String?,
        val premium: Boolean?,
        val goals: List<Goal>?,
        val description: String?
    )

    data class Goal(
        val id: String,
        val name: String?,
        val en_name: String?
    )
}
