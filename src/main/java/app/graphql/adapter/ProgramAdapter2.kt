package app.graphql.adapter

import app.graphql.GetActiveChallengeDetailQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object ProgramAdapter2 : b_2<GetActiveChallengeDetailQuery.RecommendedProgram> {
  /**
   * Positions here are the branch numbers in a(), from 0 for "id" through 8 for "isSeries".
   * Reorder both together.
   */
  private val RESPONSE_NAMES = listOf("id", "name", "image", "imageSmall", "premium", "published",
      "shortDescription", "en_name", "isSeries")

  override fun a(reader: f_2, customScalarAdapters: k_2):
      GetActiveChallengeDetailQuery.RecommendedProgram {
    var id: String? = null
    var name: String? = null
    var image: String? = null
    var imageSmall: String? = null
    var premium: Boolean? = null
    var published: Boolean? = null
    var shortDescription: String? = null
    // The response key "en_name" fills enName, and b() writes it back under "en_name", not the
    // property name.
    var enName: String? = null
    var isSeries: Boolean? = null
    while (true) {
      // premium, published and isSeries go through d_2.l, and the six String fields through d_2.i.
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> id = d_2.i.a(reader, customScalarAdapters)
        1 -> name = d_2.i.a(reader, customScalarAdapters)
        2 -> image = d_2.i.a(reader, customScalarAdapters)
        3 -> imageSmall = d_2.i.a(reader, customScalarAdapters)
        4 -> premium = d_2.l.a(reader, customScalarAdapters)
        5 -> published = d_2.l.a(reader, customScalarAdapters)
        6 -> shortDescription = d_2.i.a(reader, customScalarAdapters)
        7 -> enName = d_2.i.a(reader, customScalarAdapters)
        8 -> isSeries = d_2.l.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Nothing is forced with "!!" here, so every field, id included, is null when its key is
    // absent.
    return GetActiveChallengeDetailQuery.RecommendedProgram(id = id, name = name, image = image, imageSmall =
        imageSmall, premium = premium, published = published, shortDescription = shortDescription,
        enName = enName, isSeries = isSeries)
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    value: GetActiveChallengeDetailQuery.RecommendedProgram,
  ) {
    writer.q("id")
    d_2.i.b(writer, customScalarAdapters, value.id)
    writer.q("name")
    d_2.i.b(writer, customScalarAdapters, value.name)
    writer.q("image")
    d_2.i.b(writer, customScalarAdapters, value.image)
    writer.q("imageSmall")
    d_2.i.b(writer, customScalarAdapters, value.imageSmall)
    writer.q("premium")
    d_2.l.b(writer, customScalarAdapters, value.premium)
    writer.q("published")
    d_2.l.b(writer, customScalarAdapters, value.published)
    writer.q("shortDescription")
    d_2.i.b(writer, customScalarAdapters, value.shortDescription)
    writer.q("en_name")
    d_2.i.b(writer, customScalarAdapters, value.enName)
    writer.q("isSeries")
    d_2.l.b(writer, customScalarAdapters, value.isSeries)
  }
}
