package app.graphql.adapter

import app.graphql.GetPlaylistsQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object PlayListsAdapter : b_2<GetPlaylistsQuery.Data> {
  private val RESPONSE_NAMES = listOf("getPlayLists")

  override fun a(reader: f_2, customScalarAdapters: k_2):
      GetPlaylistsQuery.Data {
    var playLists2: List<VideoFragment?>? = null
    while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        // The "getPlayLists" key fills playLists2. A response without that key leaves it null.
        0 -> playLists2 =
            d_2.b(d_2.a(d_2.b(d_2.d(VideoAdapter, false, 1, null)))).a(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetPlaylistsQuery.Data(playLists2 = playLists2)
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    value: GetPlaylistsQuery.Data,
  ) {
    writer.q("getPlayLists")
    // This chain must match the one in a() exactly, or writing and reading disagree on the list's
    // shape.
    d_2.b(d_2.a(d_2.b(d_2.d(VideoAdapter, false, 1, null)))).b(writer, customScalarAdapters, value.playLists2)
  }
}
