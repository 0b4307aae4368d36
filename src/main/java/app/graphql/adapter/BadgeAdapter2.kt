package app.graphql.adapter

import app.graphql.GetMyProfileQuery.Badge
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object BadgeAdapter2 : b_2<Badge> {
  /**
   * Index in this list is the branch number in a: 0 id, 1 name, 2 image, 3 hasBadge.
   */
  private val RESPONSE_NAMES = listOf("id", "name", "image", "hasBadge")

  override fun a(reader: f_2, customScalarAdapters: k_2): Badge {
    var id: String? = null
    var name: String? = null
    var image: String? = null
    var hasBadge: Boolean? = null

    while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> id = d_2.i.a(reader, customScalarAdapters)
        1 -> name = d_2.i.a(reader, customScalarAdapters)
        2 -> image = d_2.i.a(reader, customScalarAdapters)
        3 -> hasBadge = d_2.l.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // There is no null check on id here; each field is null when its key never appears, and a null
    // hasBadge differs from false.
    return Badge(
        id = id,
        name = name,
        image = image,
        hasBadge = hasBadge
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    value: Badge
  ) {
    writer.q("id")
    d_2.i.b(writer, customScalarAdapters, value.id)

    writer.q("name")
    d_2.i.b(writer, customScalarAdapters, value.name)

    writer.q("image")
    d_2.i.b(writer, customScalarAdapters, value.image)

    writer.q("hasBadge")
    d_2.l.b(writer, customScalarAdapters, value.hasBadge)
  }
}
