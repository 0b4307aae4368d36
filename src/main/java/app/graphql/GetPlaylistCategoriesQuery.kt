/*
 * Describes a GraphQL query with no variables that lists playlist categories as id and name pairs.
 * It has no properties, so it is a plain class with hand-written equals and hashCode rather than a
 * data class.
 */
package app.graphql

import app.graphql.adapter.PlayListCategoriesAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

class GetPlaylistCategoriesQuery : Query<GetPlaylistCategoriesQuery.Data> {

    /**
     * There are no variables, so nothing is written to the JSON writer.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = Unit

    override fun adapter() = PlayListCategoriesAdapter.obj()

    override fun id() = "c31d873701bd3546544f3987acceac1770a914b669907d3777704636272612ab"

    companion object {
        fun getDocument(): String {
            return "query getPlaylistCategories { getPlayListCategories { id name } }"
        }
    }

    override fun document(): String {
        return getDocument()
    }

    override fun equals(other: Any?): Boolean {
        // Every instance equals every other, because equality depends only on the exact runtime
        // class, and hashCode below stays consistent with this.
        return other != null && other::class == GetPlaylistCategoriesQuery::class
    }

    override fun hashCode(): Int {
        return GetPlaylistCategoriesQuery::class.hashCode()
    }

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()
    override fun name() = "getPlaylistCategories"

    data class Data(
        val getPlayListCategories: List<GetPlayListCategory?>?
    ) : Query.Data

    /**
     * Both fields are nullable, so a category may arrive without an id or a name.
     */
    data class  GetPlayListCategory (
        val id: String?,
        val name: String?
    )
}
