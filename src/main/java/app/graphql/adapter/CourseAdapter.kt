package app.graphql.adapter

import app.graphql.GetGoalContentsQuery.Series
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object CourseAdapter : b_2<Series> {
  /**
   * Positions give the branch numbers in a, 0 id to 6 featured; en_name is stored as enName.
   */
  private val RESPONSE_NAMES = listOf("id", "name", "en_name", "shortDescription", "image",
      "premium", "featured")

  override fun a(reader: f_2, customScalarAdapters: k_2): Series {
    var id: String? = null
    var name: String? = null
    var enName: String? = null
    var shortDescription: String? = null
    var image: String? = null
    // premium and featured are Boolean?, so an unread flag stays null rather than false.
    var premium: Boolean? = null
    var featured: Boolean? = null

    // Any result outside 0 to 6 ends the loop; a repeated key overwrites the earlier value.
    while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> id = d_2.i.a(reader, customScalarAdapters)
        1 -> name = d_2.i.a(reader, customScalarAdapters)
        2 -> enName = d_2.i.a(reader, customScalarAdapters)
        3 -> shortDescription = d_2.i.a(reader, customScalarAdapters)
        4 -> image = d_2.i.a(reader, customScalarAdapters)
        5 -> premium = d_2.l.a(reader, customScalarAdapters)
        6 -> featured = d_2.l.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // No field is required: each stays null when its key is absent, including id.
    return Series(
        id = id,
        name = name,
        enName = enName,
        shortDescription = shortDescription,
        image = image,
        premium = premium,
        featured = featured
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    value: Series
  ) {
    writer.q("id")
    d_2.i.b(writer, customScalarAdapters, value.id)

    writer.q("name")
    d_2.i.b(writer, customScalarAdapters, value.name)

    writer.q("en_name")
    d_2.i.b(writer, customScalarAdapters, value.enName)

    writer.q("shortDescription")
    d_2.i.b(writer, customScalarAdapters, value.shortDescription)

    writer.q("image")
    d_2.i.b(writer, customScalarAdapters, value.image)

    writer.q("premium")
    d_2.l.b(writer, customScalarAdapters, value.premium)

    writer.q("featured")
    d_2.l.b(writer, customScalarAdapters, value.featured)
  }
}
