package app.graphql.adapter

import app.graphql.GetUserIsAdultQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

public object Over18Adapter : b_2<GetUserIsAdultQuery.MyProfile> {
  public val RESPONSE_NAMES: List<String> = listOf("over18")

  public override fun a(reader: f_2, customScalarAdapters: k_2):
      GetUserIsAdultQuery.MyProfile {
    var over18: Boolean? = null

    // Only index 0 is handled, so the loop ends at any other result; if "over18" never appears,
    // MyProfile is built with null.
    while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> over18 = d_2.l.a(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetUserIsAdultQuery.MyProfile(
      over18 = over18
    )
  }

  public override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    `value`: GetUserIsAdultQuery.MyProfile,
  ) {
    writer.q("over18")
    d_2.l.b(writer, customScalarAdapters, value.over18)

  }
}
