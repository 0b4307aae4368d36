package app.graphql.adapter

import app.graphql.GetSuggestedChallengesQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

/**
 * Branch numbers 0..8 are positions in RESPONSE_NAMES, so a renamed key must change both here and
 * in b.
 */
internal object ProgramSummaryAdapter : b_2<GetSuggestedChallengesQuery.SuggestedChallenge> {
  private val RESPONSE_NAMES = listOf("id", "name", "en_name", "premium", "joined", "shortDescription", "bannerImageSmall",
      "featured", "goals")

  override fun a(reader: f_2, customScalarAdapters: k_2): GetSuggestedChallengesQuery.SuggestedChallenge {
    var id: String? = null
    var name: String? = null
    var enName: String? = null
    var premium: Boolean? = null
    // joined is held as Int? and read with d_2.k, unlike the Boolean flags premium and featured.
    var joined: Int? = null
    var shortDescription: String? = null
    var bannerImageSmall: String? = null
    var featured: Boolean? = null
    var goals: List<GetSuggestedChallengesQuery.Goal>? = null
    while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> id = d_2.a.a(reader, customScalarAdapters)
        1 -> name = d_2.a.a(reader, customScalarAdapters)
        2 -> enName = d_2.i.a(reader, customScalarAdapters)
        3 -> premium = d_2.l.a(reader, customScalarAdapters)
        4 -> joined = d_2.k.a(reader, customScalarAdapters)
        5 -> shortDescription = d_2.i.a(reader, customScalarAdapters)
        6 -> bannerImageSmall = d_2.i.a(reader, customScalarAdapters)
        7 -> featured = d_2.l.a(reader, customScalarAdapters)
        // Goal entries go through LocalizedNameAdapter inside a four-layer chain, and b must
        // repeat the same chain.
        8 -> goals = d_2.b(d_2.a(d_2.b(d_2.d(LocalizedNameAdapter)))).a(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // id!! and name!! throw NullPointerException when either key is missing. A repeated key keeps
    // its last value.
    return GetSuggestedChallengesQuery.SuggestedChallenge(
        id = id!!,
        name = name!!,
        enName = enName,
        premium = premium,
        joined = joined,
        shortDescription = shortDescription,
        bannerImageSmall = bannerImageSmall,
        featured = featured,
        goals = goals
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    value: GetSuggestedChallengesQuery.SuggestedChallenge
  ) {
    // Write order mirrors RESPONSE_NAMES, so output keys appear in the same order the reader's
    // branches are numbered.
    writer.q("id")
    d_2.a.b(writer, customScalarAdapters, value.id)
    writer.q("name")
    d_2.a.b(writer, customScalarAdapters, value.name)
    writer.q("en_name")
    d_2.i.b(writer, customScalarAdapters, value.enName)
    writer.q("premium")
    d_2.l.b(writer, customScalarAdapters, value.premium)
    writer.q("joined")
    d_2.k.b(writer, customScalarAdapters, value.joined)
    writer.q("shortDescription")
    d_2.i.b(writer, customScalarAdapters, value.shortDescription)
    writer.q("bannerImageSmall")
    d_2.i.b(writer, customScalarAdapters, value.bannerImageSmall)
    writer.q("featured")
    d_2.l.b(writer, customScalarAdapters, value.featured)
    writer.q("goals")
    d_2.b(d_2.a(d_2.b(d_2.d(LocalizedNameAdapter)))).b(writer,
        customScalarAdapters, value.goals)
  }
}
