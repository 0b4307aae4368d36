package app.graphql.adapter

import app.graphql.GetFavoriteChallengeListQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

/**
 * id and name are required; every other field may be absent or null.
 */
object ChallengeSummaryAdapter : b_2<GetFavoriteChallengeListQuery.GetChallengeList> {
  /**
   * The key "en_name" maps to the enName property; list positions must match the branch numbers
   * below.
   */
  private val RESPONSE_NAMES =
      listOf(
        "id",
        "bannerImageSmall",
        "name",
        "en_name",
        "joined",
        "premium",
        "shortDescription",
        "featured",
        "goals"
      )

  override fun a(
    reader: f_2,
    customScalarAdapters: k_2
  ): GetFavoriteChallengeListQuery.GetChallengeList {
    var id: String? = null
    var bannerImageSmall: String? = null
    var name: String? = null
    var enName: String? = null
    // joined is an Int count, not a Boolean flag like premium and featured.
    var joined: Int? = null
    var premium: Boolean? = null
    var shortDescription: String? = null
    var featured: Boolean? = null
    var goals: List<GetFavoriteChallengeListQuery.Goal?>? = null
    while(true) {
      when(reader.T0(RESPONSE_NAMES)) {
        0 -> id = d_2.a.a(reader, customScalarAdapters)
        1 -> bannerImageSmall = d_2.i.a(reader, customScalarAdapters)
        2 -> name = d_2.a.a(reader, customScalarAdapters)
        3 -> enName = d_2.i.a(reader, customScalarAdapters)
        4 -> joined = d_2.k.a(reader, customScalarAdapters)
        5 -> premium = d_2.l.a(reader, customScalarAdapters)
        6 -> shortDescription = d_2.i.a(reader, customScalarAdapters)
        7 -> featured = d_2.l.a(reader, customScalarAdapters)
        // goals allows both a null list and null items within it.
        8 -> goals =
            d_2.b(d_2.a(d_2.b(d_2.d(LocalizedIdNameAdapter, false, 1, null)))).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // `!!` throws NullPointerException when id or name was never read or was null.
    return GetFavoriteChallengeListQuery.GetChallengeList(
      id = id!!,
      bannerImageSmall = bannerImageSmall,
      name = name!!,
      enName = enName,
      joined = joined,
      premium = premium,
      shortDescription = shortDescription,
      featured = featured,
      goals = goals
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    value: GetFavoriteChallengeListQuery.GetChallengeList
  ) {
    // Writes the keys in RESPONSE_NAMES order, including null optional fields.
    writer.q("id")
    d_2.a.b(writer, customScalarAdapters, value.id)
    writer.q("bannerImageSmall")
    d_2.i.b(writer, customScalarAdapters, value.bannerImageSmall)
    writer.q("name")
    d_2.a.b(writer, customScalarAdapters, value.name)
    writer.q("en_name")
    d_2.i.b(writer, customScalarAdapters, value.enName)
    writer.q("joined")
    d_2.k.b(writer, customScalarAdapters, value.joined)
    writer.q("premium")
    d_2.l.b(writer, customScalarAdapters, value.premium)
    writer.q("shortDescription")
    d_2.i.b(writer, customScalarAdapters, value.shortDescription)
    writer.q("featured")
    d_2.l.b(writer, customScalarAdapters, value.featured)
    writer.q("goals")
    d_2.b(d_2.a(d_2.b(d_2.d(LocalizedIdNameAdapter, false, 1, null)))).b(writer,
        customScalarAdapters, value.goals)
  }
}
