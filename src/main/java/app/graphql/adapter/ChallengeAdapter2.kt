package app.graphql.adapter

import app.graphql.GetActiveChallengeDetailQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

/**
 * Every field is optional, so an empty object decodes to a RecommendedChallenge with all fields
 * null.
 */
object ChallengeAdapter2 : b_2<GetActiveChallengeDetailQuery.RecommendedChallenge> {
  /**
   * The key "en_name" maps to the enName property, and both reading and writing depend on this
   * exact spelling.
   */
  private val RESPONSE_NAMES =
      listOf(
        "bannerImageSmall",
        "goals",
        "id",
        "name",
        "en_name",
        "premium",
        "shortDescription"
      )

  override fun a(
    reader: f_2,
    customScalarAdapters: k_2
  ): GetActiveChallengeDetailQuery.RecommendedChallenge {
    var bannerImageSmall: String? = null
    var goals: List<GetActiveChallengeDetailQuery.Goal2?>? = null
    var id: String? = null
    var name: String? = null
    var enName: String? = null
    var premium: Boolean? = null
    var shortDescription: String? = null
    while(true) {
      // Branch numbers must match positions in RESPONSE_NAMES; id is third here and not first.
      when(reader.T0(RESPONSE_NAMES)) {
        0 -> bannerImageSmall = d_2.i.a(reader, customScalarAdapters)
        1 -> goals =
            d_2.b(d_2.a(d_2.b(d_2.d(GoalSummaryAdapter, false, 1, null)))).a(reader, customScalarAdapters)
        2 -> id = d_2.i.a(reader, customScalarAdapters)
        3 -> name = d_2.i.a(reader, customScalarAdapters)
        4 -> enName = d_2.i.a(reader, customScalarAdapters)
        5 -> premium = d_2.l.a(reader, customScalarAdapters)
        6 -> shortDescription = d_2.i.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Unlike the other adapters, id has no `!!`, so a challenge without an id is accepted.
    return GetActiveChallengeDetailQuery.RecommendedChallenge(
      bannerImageSmall = bannerImageSmall,
      goals = goals,
      id = id,
      name = name,
      enName = enName,
      premium = premium,
      shortDescription = shortDescription
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    value: GetActiveChallengeDetailQuery.RecommendedChallenge
  ) {
    writer.q("bannerImageSmall")
    d_2.i.b(writer, customScalarAdapters, value.bannerImageSmall)
    writer.q("goals")
    d_2.b(d_2.a(d_2.b(d_2.d(GoalSummaryAdapter, false, 1, null)))).b(writer,
        customScalarAdapters, value.goals)
    writer.q("id")
    d_2.i.b(writer, customScalarAdapters, value.id)
    writer.q("name")
    d_2.i.b(writer, customScalarAdapters, value.name)
    // Writes the same "en_name" key that the read side expects, so the data survives a round trip.
    writer.q("en_name")
    d_2.i.b(writer, customScalarAdapters, value.enName)
    writer.q("premium")
    d_2.l.b(writer, customScalarAdapters, value.premium)
    writer.q("shortDescription")
    d_2.i.b(writer, customScalarAdapters, value.shortDescription)
  }
}
