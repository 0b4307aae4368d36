/*
 * Maps a community board entry that pairs a joined flag with a nested board object, both optional.
 * The board body goes to CommunityAdapter, wrapped in obj() to open and close the JSON object and
 * in nullable() so a JSON null board is accepted. fromJson builds the entry even if neither key
 * appears, and toJson writes both keys, including nulls.
 */
package app.graphql.adapter

import app.graphql.CommunityBoardListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object JoinedBoardAdapter : Adapter<CommunityBoardListQuery.GetCommunityBoard> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "joined",
    "board"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CommunityBoardListQuery.GetCommunityBoard {
    var joined: Boolean? = null
    var board: CommunityBoardListQuery.Board? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // joined stays null when the key is missing, so the result cannot tell an absent flag from
        // an explicit null.
        0 -> joined = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        1 -> board = CommunityAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return CommunityBoardListQuery.GetCommunityBoard(
      joined = joined,
      board = board
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CommunityBoardListQuery.GetCommunityBoard
  ) {
    writer.name("joined")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.joined)
    writer.name("board")
    CommunityAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.board)
  }
}
