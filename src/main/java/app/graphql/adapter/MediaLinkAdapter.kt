package app.graphql.adapter

import app.graphql.GetPlaylistsQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object MediaLinkAdapter : b_2<GetPlaylistsQuery.Video2> {
  /**
   * The branch numbers 0 to 4 below follow this order.
   */
  private val RESPONSE_NAMES = listOf("id", "url", "title", "description", "thumbnail")

  override fun a(reader: f_2, customScalarAdapters: k_2):
      GetPlaylistsQuery.Video2 {
    var _id: String? = null
    var _url: String? = null
    var _title: String? = null
    var _description: String? = null
    var _thumbnail: String? = null
    loop@ while (true) {
      // Any index outside 0 to 4 ends reading of this object.
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> _id = d_2.i.a(reader, customScalarAdapters)
        1 -> _url = d_2.i.a(reader, customScalarAdapters)
        2 -> _title = d_2.i.a(reader, customScalarAdapters)
        3 -> _description = d_2.i.a(reader, customScalarAdapters)
        4 -> _thumbnail = d_2.i.a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Nothing is asserted, so a missing id or url gives null rather than an exception. Readers of
    // Video2 must handle a null url.
    return GetPlaylistsQuery.Video2(
        id = _id,
        url = _url,
        title = _title,
        description = _description,
        thumbnail = _thumbnail
    )
  }

  override fun b(
      writer: g_2,
      customScalarAdapters: k_2,
      value: GetPlaylistsQuery.Video2,
  ) {
    writer.q("id")
    d_2.i.b(writer, customScalarAdapters, value.id)
    writer.q("url")
    d_2.i.b(writer, customScalarAdapters, value.url)
    writer.q("title")
    d_2.i.b(writer, customScalarAdapters, value.title)
    writer.q("description")
    d_2.i.b(writer, customScalarAdapters, value.description)
    writer.q("thumbnail")
    d_2.i.b(writer, customScalarAdapters, value.thumbnail)
  }
}
