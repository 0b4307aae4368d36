package app.graphql.adapter

import app.graphql.GetBadgesQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

public object GetBadgesAdapter : b_2<GetBadgesQuery.GetBadgesData> {
  public val RESPONSE_NAMES: List<String> = listOf("getBadges")

  public override fun a(reader: f_2, customScalarAdapters: k_2):
      GetBadgesQuery.GetBadgesData {
    var badges: List<GetBadgesQuery.Item?>? = null

    while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> badges = d_2.b(d_2.a(d_2.b(d_2.d(BadgeAdapter5)))).a(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetBadgesQuery.GetBadgesData(
      badges = badges
    )
  }

  public override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    `value`: GetBadgesQuery.GetBadgesData,
  ) {
    writer.q("getBadges")
    // Read and write use the same wrapper chain around BadgeAdapter5. Change one and the other
    // must follow, or the written badges will not read back.
    d_2.b(d_2.a(d_2.b(d_2.d(BadgeAdapter5)))).b(writer, customScalarAdapters, value.badges)

  }
}
