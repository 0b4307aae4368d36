/*
 * Defines a GraphQL query with no variables that fetches the list of recipe meal types, each with
 * a nullable id and name. Apollo parses the reply through RecipeMealTypeListAdapter into Data.
 */
package app.graphql

import app.graphql.adapter.RecipeMealTypeListAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class GetMealTypeListQuery : Query<GetMealTypeListQuery.Data> {
    override fun id(): String = "afa281834f3de83363dab4dec7609cf23edecb381b78e81b40b073343da6e513"

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()
    override fun name(): String = "getMealTypeList"

    override fun document(): String = operationDocument

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // This query has no variables
    }

    override fun adapter(): Adapter<Data> = RecipeMealTypeListAdapter.obj()

    /**
     * The class holds no state, so any two instances compare equal; matching on the exact runtime
     * class keeps other types out.
     */
    override fun equals(other: Any?): Boolean =
        other != null && other.javaClass == GetMealTypeListQuery::class.java

    /**
     * Uses the class's hash so every instance yields the same value, consistent with equals.
     */
    override fun hashCode(): Int = GetMealTypeListQuery::class.hashCode()

    /**
     * [getRecipeMealTypeList] : List of recipe's meal type
     */
    data class Data(
        val getRecipeMealTypeList: List<GetRecipeMealTypeList?>?
    ) : Query.Data

    data class GetRecipeMealTypeList(
        val id: String?,
        val name: String?
    )

    companion object {
        /**
         * Recomputed on each access, yet always the same literal text, since there are no
         * variables to interpolate.
         */
        val operationDocument: String
            get() = "query getMealTypeList { getRecipeMealTypeList { id name } }"
    }
}
