package app.graphql.adapter

import app.graphql.CommunityBoardListQuery
import l2.Adapter
import l2.Adapters
import l2.CustomScalarAdapters
import p2.JsonReader
import p2.JsonWriter

/**
 * Top-level result holding the single getCommunityBoards field.
 */
object CommunityBoardsQueryAdapter: Adapter<CommunityBoardListQuery.CommunityBoardListData> {
    private val selectionNames = listOf("getCommunityBoards")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): CommunityBoardListQuery.CommunityBoardListData {
        // Stays null if the key is absent. Both the list and each board in it are nullable, so
        // [board, null] is accepted.
        var communityBoards: List<CommunityBoardListQuery.CommunityBoard?>? = null
        while (true) {
            when (reader.selectName(selectionNames)) {
                0 -> communityBoards = Adapters.nullable(
                    Adapters.list(
                        Adapters.nullable(
                            Adapters.obj(MediaType)
                        )
                    )
                ).fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        return CommunityBoardListQuery.CommunityBoardListData(communityBoards)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CommunityBoardListQuery.CommunityBoardListData
    ) {
        // The key written matches the one in selectionNames, so fromJson can parse this output
        // back.
        writer.name("getCommunityBoards")
        Adapters.nullable(
            Adapters.list(
                Adapters.nullable(
                    Adapters.obj(MediaType)
                )
            )
        ).toJson(writer, customScalarAdapters, value.communityBoards)
    }
}
