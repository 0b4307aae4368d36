/*
 * Converts the data of CommunityBoardListQuery to and from JSON through its single
 * getCommunityBoards field, delegating each board to JoinedBoardAdapter. Parsing collects the
 * field into a local and builds Data once the loop stops. Writing emits the same name with the
 * same adapter chain, so both directions agree on shape.
 */
package app.graphql.adapter

import app.graphql.CommunityBoardListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.list

object CommunityBoardsQueryAdapter: Adapter<CommunityBoardListQuery.Data> {
    private val selectionNames = listOf("getCommunityBoards")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): CommunityBoardListQuery.Data {
        var communityBoards: List<CommunityBoardListQuery.GetCommunityBoard?>? = null
        while (true) {
            when (reader.selectName(selectionNames)) {
                // The chain reads a nullable list whose elements may be null, and each element is
                // an object parsed by JoinedBoardAdapter inside its own begin/end object pair.
                0 -> communityBoards = JoinedBoardAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        return CommunityBoardListQuery.Data(communityBoards)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CommunityBoardListQuery.Data
    ) {
        writer.name("getCommunityBoards")
        JoinedBoardAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.getCommunityBoards)
    }
}
