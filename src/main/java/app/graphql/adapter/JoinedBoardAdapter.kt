package app.graphql.adapter

import app.graphql.CommunityBoardListQuery
import l2.Adapter
import l2.Adapters
import l2.CustomScalarAdapters
import p2.JsonReader
import p2.JsonWriter

/**
 * Maps one board entry: a nullable joined flag and a nullable board object read through
 * CommunityAdapter.
 */
object JoinedBoardAdapter : Adapter<CommunityBoardListQuery.CommunityBoardEntry> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "joined",
    "board"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CommunityBoardListQuery.CommunityBoardEntry {
    var joined: Boolean? = null
    var board: CommunityBoardListQuery.CommunityBoard? = null
    while (true) {
      // Indices match RESPONSE_NAMES. Neither key is required, so an empty object yields an entry
      // with both fields null.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> joined = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        1 -> board = Adapters.b(Adapters.obj(CommunityAdapter)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return CommunityBoardListQuery.CommunityBoardEntry(
      joined = joined,
      board = board
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CommunityBoardListQuery.CommunityBoardEntry
  ) {
    // Writes joined before board, following RESPONSE_NAMES.
    writer.q("joined")
    Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.joined)
    writer.q("board")
    Adapters.b(Adapters.obj(CommunityAdapter)).toJson(writer, customScalarAdapters, value.board)
  }
}
