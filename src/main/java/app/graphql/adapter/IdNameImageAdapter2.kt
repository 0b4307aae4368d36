package app.graphql.adapter

import app.graphql.MarkRecipeDoneMutation
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object IdNameImageAdapter2 : b_2<MarkRecipeDoneMutation.Badge> {
  private val RESPONSE_NAMES = listOf("id", "name", "image")

  override fun a(reader: f_2, customScalarAdapters: k_2):
      MarkRecipeDoneMutation.Badge {
    var id: String? = null
    var name: String? = null
    var image: String? = null
    while (true) {
      // Indices 0 to 2 follow "id", "name" and "image" in RESPONSE_NAMES. A new field needs both a
      // name and a matching branch.
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> id = d_2.i.a(reader, customScalarAdapters)
        1 -> name = d_2.i.a(reader, customScalarAdapters)
        2 -> image = d_2.i.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // No field is forced with "!!", so any missing key becomes null.
    return MarkRecipeDoneMutation.Badge(id = id, name = name, image = image)
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    value: MarkRecipeDoneMutation.Badge,
  ) {
    writer.q("id")
    d_2.i.b(writer, customScalarAdapters, value.id)
    writer.q("name")
    d_2.i.b(writer, customScalarAdapters, value.name)
    writer.q("image")
    d_2.i.b(writer, customScalarAdapters, value.image)
  }
}
