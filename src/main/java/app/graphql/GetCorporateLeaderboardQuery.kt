/*
 * Describes a paged GraphQL query for corporate leaderboard entries. PaginationInputAdapter writes
 * page and pageSize, which the document declares as required Int!, so plain non-null Ints back
 * them. The response adapter fills Data with one row per returned user.
 */
package app.graphql

import app.graphql.adapter.GetCorporateLeaderboardQueryAdapter
import app.graphql.adapter.PaginationInputAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

data class GetCorporateLeaderboardQuery(
    val page: Int,
    val pageSize: Int
) : Query<GetCorporateLeaderboardQuery.Data> {

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        PaginationInputAdapter.write(writer, customScalarAdapters, this)
    }

    override fun adapter() = GetCorporateLeaderboardQueryAdapter.obj()

    override fun id() = "c337fe1248c257030357192bbfcd11bba6a3a6b66aeea5e4413e7f58abf9726a"

    companion object {
        fun getDocument(): String {
            return "query getCorporateLeaderboard(\$page: Int!, \$pageSize: Int!) { getCorporateLeaderboard(page: \$page, pageSize: \$pageSize) { id firstName lastName profilePhoto totalHealthyCoins leaderboardRank corporateLeaderboardRank } }"
        }
    }

    override fun document(): String {
        return getDocument()
    }

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()
    override fun name() = "getCorporateLeaderboard"

    /**
     * The list and each row are nullable, so a null list, an empty list and null gaps can all
     * arrive, and callers must skip null entries.
     */
    data class Data(
        val getCorporateLeaderboard: List<GetCorporateLeaderboard?>?
    ) : Query.Data

    data class GetCorporateLeaderboard(
        val id: String,
        val firstName: String?,
        val lastName: String?,
        val profilePhoto: String?,
        val totalHealthyCoins: String?,
        val leaderboardRank: Int?,
        val corporateLeaderboardRank: Int?
    )
}
