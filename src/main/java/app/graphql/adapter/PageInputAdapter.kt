/*
 * Writes the page and pageSize variables of GetLeaderboardQuery as JSON integers; both are always
 * written, and parsing throws IllegalStateException.
 */
package app.graphql.adapter

import app.graphql.GetLeaderboardQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PageInputAdapter: Adapter<GetLeaderboardQuery> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetLeaderboardQuery {
        error("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetLeaderboardQuery
    ) {
        // These variables need no Present check; for example page = 2 and pageSize = 10 write
        // "page": 2 followed by "pageSize": 10.
        writer.name("page")
        IntAdapter.toJson(writer, customScalarAdapters, value.page)
        writer.name("pageSize")
        IntAdapter.toJson(writer, customScalarAdapters, value.pageSize)
    }
}
