package app.graphql.adapter

import app.graphql.AddCorporateUserMutation
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

internal object AddCorporateUserAdapter : b_2<AddCorporateUserMutation.Data> {
  private val RESPONSE_NAMES = listOf("addCorporateUser")

  /**
   * addCorporateUser stays null when absent, so callers see null, not false.
   */
  override fun a(reader: f_2, customScalarAdapters: k_2): AddCorporateUserMutation.Data {
    var addCorporateUser: Boolean? = null
    while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> addCorporateUser = d_2.l.a(reader, customScalarAdapters)
        else -> break
      }
    }
    return AddCorporateUserMutation.Data(
        addCorporateUser = addCorporateUser
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    value: AddCorporateUserMutation.Data
  ) {
    writer.q("addCorporateUser")
    // Uses the same adapter as the read branch, keeping write and read symmetric.
    d_2.l.b(writer, customScalarAdapters, value.addCorporateUser)
  }
}
