package app.graphql.adapter

import app.graphql.GetCorporateLeaderboardQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

/**
 * Branch numbers in the read loop are positions in RESPONSE_NAMES, so reordering the list means
 * renumbering every branch.
 */
internal object UserProfileAdapter : b_2<GetCorporateLeaderboardQuery.CorporateLeaderboardEntry> {
  private val RESPONSE_NAMES = listOf("id", "firstName", "lastName", "profilePhoto", "totalHealthyCoins", "leaderboardRank",
      "corporateLeaderboardRank")

  /**
   * Missing fields stay null, and a repeated field keeps its last value. Any result outside 0..6
   * ends the loop.
   */
  override fun a(reader: f_2, customScalarAdapters: k_2): GetCorporateLeaderboardQuery.CorporateLeaderboardEntry {
    var id: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var profilePhoto: String? = null
    // Kept as String?, while both ranks are Int?.
    var totalHealthyCoins: String? = null
    var leaderboardRank: Int? = null
    var corporateLeaderboardRank: Int? = null
    while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> id = d_2.a.a(reader, customScalarAdapters)
        1 -> firstName = d_2.i.a(reader, customScalarAdapters)
        2 -> lastName = d_2.i.a(reader, customScalarAdapters)
        3 -> profilePhoto = d_2.i.a(reader, customScalarAdapters)
        4 -> totalHealthyCoins = d_2.i.a(reader, customScalarAdapters)
        5 -> leaderboardRank = d_2.k.a(reader, customScalarAdapters)
        6 -> corporateLeaderboardRank = d_2.k.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // id!! throws NullPointerException if "id" never arrived.
    return GetCorporateLeaderboardQuery.CorporateLeaderboardEntry(
        id = id!!,
        firstName = firstName,
        lastName = lastName,
        profilePhoto = profilePhoto,
        totalHealthyCoins = totalHealthyCoins,
        leaderboardRank = leaderboardRank,
        corporateLeaderboardRank = corporateLeaderboardRank
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    value: GetCorporateLeaderboardQuery.CorporateLeaderboardEntry
  ) {
    // Each key must pair with the same adapter its read branch uses, so written output reads back
    // unchanged.
    writer.q("id")
    d_2.a.b(writer, customScalarAdapters, value.id)
    writer.q("firstName")
    d_2.i.b(writer, customScalarAdapters, value.firstName)
    writer.q("lastName")
    d_2.i.b(writer, customScalarAdapters, value.lastName)
    writer.q("profilePhoto")
    d_2.i.b(writer, customScalarAdapters, value.profilePhoto)
    writer.q("totalHealthyCoins")
    d_2.i.b(writer, customScalarAdapters, value.totalHealthyCoins)
    writer.q("leaderboardRank")
    d_2.k.b(writer, customScalarAdapters, value.leaderboardRank)
    writer.q("corporateLeaderboardRank")
    d_2.k.b(writer, customScalarAdapters, value.corporateLeaderboardRank)
  }
}
