package app.graphql.adapter

import app.graphql.GetActiveChallengeDetailQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object MediaItemAdapter2 : b_2<GetActiveChallengeDetailQuery.Video2> {
  private val FIELD_NAMES: List<String> = listOf("id", "url", "thumbnail", "title", "description")

  override fun a(reader: f_2, customScalarAdapters: k_2):
      GetActiveChallengeDetailQuery.Video2 {
    var id: String? = null
    var url: String? = null
    var thumbnail: String? = null
    var title: String? = null
    var description: String? = null

    while (true) {
      // Branch numbers match positions in FIELD_NAMES: "url" is index 1 and "description" is index
      // 4.
      when (reader.T0(FIELD_NAMES)) {
        0 -> id = d_2.i.a(reader, customScalarAdapters)
        1 -> url = d_2.i.a(reader, customScalarAdapters)
        2 -> thumbnail = d_2.i.a(reader, customScalarAdapters)
        3 -> title = d_2.i.a(reader, customScalarAdapters)
        4 -> description = d_2.i.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // No field uses !!, so a Video2 is built even when none of the five names was read, with every
    // property null.
    return GetActiveChallengeDetailQuery.Video2(
        id = id,
        url = url,
        thumbnail = thumbnail,
        title = title,
        description = description
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    `value`: GetActiveChallengeDetailQuery.Video2
  ) {
    // Keys are written in FIELD_NAMES order.
    writer.q("id")
    d_2.i.b(writer, customScalarAdapters, value.id)
    writer.q("url")
    d_2.i.b(writer, customScalarAdapters, value.url)
    writer.q("thumbnail")
    d_2.i.b(writer, customScalarAdapters, value.thumbnail)
    writer.q("title")
    d_2.i.b(writer, customScalarAdapters, value.title)
    writer.q("description")
    d_2.i.b(writer, customScalarAdapters, value.description)
  }
}
