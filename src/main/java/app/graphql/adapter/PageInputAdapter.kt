package app.graphql.adapter

import app.graphql.GetLeaderboardQuery
import l2.Adapter
import l2.Adapters
import l2.CustomScalarAdapters
import p2.JsonReader
import p2.JsonWriter

object PageInputAdapter: Adapter<GetLeaderboardQuery> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetLeaderboardQuery {
        // Only the variables side is used, so decoding always throws.
        error("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetLeaderboardQuery
    ) {
        // Both values are plain Ints, so page and pageSize are always written and neither can be
        // left out.
        writer.name("page")
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.page)
        writer.name("pageSize")
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.pageSize)
    }
}
