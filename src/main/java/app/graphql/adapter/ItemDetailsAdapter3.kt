package app.graphql.adapter

import app.graphql.GetMyDaySuggestionsQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

public object ItemDetailsAdapter3 : b_2<GetMyDaySuggestionsQuery.ValsaRio1> {
  /**
   * A name's position here selects its branch in a, from 0 for bannerImageSmall through 8 for
   * featured. Inserting a name shifts every later index.
   */
  public val RESPONSE_NAMES: List<String> = listOf("bannerImageSmall", "id", "name", "en_name",
      "improvementAreas", "userBadges", "shortDescription", "premium", "featured")

  public override fun a(reader: f_2, customScalarAdapters: k_2):
      GetMyDaySuggestionsQuery.ValsaRio1 {
    var bannerImageSmall: String? = null
    var id: String? = null
    var name: String? = null
    var enName: String? = null
    var improvementAreas: List<GetMyDaySuggestionsQuery.Item2?>? = null
    var userBadges: List<GetMyDaySuggestionsQuery.Item1?>? = null
    var shortDescription: String? = null
    var premium: Boolean? = null
    var featured: Boolean? = null

    while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> bannerImageSmall = d_2.i.a(reader, customScalarAdapters)
        // id and name go through d_2.a and the other strings through d_2.i. Only these two are
        // asserted non-null below.
        1 -> id = d_2.a.a(reader, customScalarAdapters)
        2 -> name = d_2.a.a(reader, customScalarAdapters)
        3 -> enName = d_2.i.a(reader, customScalarAdapters)
        4 -> improvementAreas =
            d_2.b(d_2.a(d_2.b(d_2.d(LocalizedNameItemAdapter)))).a(reader, customScalarAdapters)
        5 -> userBadges = d_2.b(d_2.a(d_2.b(d_2.d(BadgeAdapter)))).a(reader, customScalarAdapters)
        6 -> shortDescription = d_2.i.a(reader, customScalarAdapters)
        7 -> premium = d_2.l.a(reader, customScalarAdapters)
        8 -> featured = d_2.l.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // If id or name never arrives, !! throws NullPointerException; every other field defaults to
    // null.
    return GetMyDaySuggestionsQuery.ValsaRio1(
      bannerImageSmall = bannerImageSmall,
      id = id!!,
      name = name!!,
      enName = enName,
      improvementAreas = improvementAreas,
      userBadges = userBadges,
      shortDescription = shortDescription,
      premium = premium,
      featured = featured
    )
  }

  public override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    `value`: GetMyDaySuggestionsQuery.ValsaRio1,
  ) {
    // All nine keys are written unconditionally, in RESPONSE_NAMES order.
    writer.q("bannerImageSmall")
    d_2.i.b(writer, customScalarAdapters, value.bannerImageSmall)
    writer.q("id")
    d_2.a.b(writer, customScalarAdapters, value.id)
    writer.q("name")
    d_2.a.b(writer, customScalarAdapters, value.name)
    // The wire key is "en_name", not enName; reading matches it through index 3 of RESPONSE_NAMES.
    writer.q("en_name")
    d_2.i.b(writer, customScalarAdapters, value.enName)
    writer.q("improvementAreas")
    d_2.b(d_2.a(d_2.b(d_2.d(LocalizedNameItemAdapter)))).b(writer, customScalarAdapters,
        value.improvementAreas)
    writer.q("userBadges")
    d_2.b(d_2.a(d_2.b(d_2.d(BadgeAdapter)))).b(writer, customScalarAdapters, value.userBadges)
    writer.q("shortDescription")
    d_2.i.b(writer, customScalarAdapters, value.shortDescription)
    writer.q("premium")
    d_2.l.b(writer, customScalarAdapters, value.premium)
    writer.q("featured")
    d_2.l.b(writer, customScalarAdapters, value.featured)
  }
}
