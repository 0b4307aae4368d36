package app.graphql.adapter

import app.graphql.GetNotificationsQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object UserAdapter2 : b_2<GetNotificationsQuery.User> {
  private val RESPONSE_NAMES = listOf("id", "firstName")

  override fun a(reader: f_2, customScalarAdapters: k_2):
      GetNotificationsQuery.User {
    var id: String? = null
    var firstName: String? = null
    while (true) {
      // Branch numbers are positions in RESPONSE_NAMES, so the list and the branches must stay in
      // the same order.
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> id = d_2.a.a(reader, customScalarAdapters)
        1 -> firstName = d_2.i.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Throws NullPointerException if no "id" entry was read. firstName may stay null.
    return GetNotificationsQuery.User(id = id!!, firstName = firstName)
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    value: GetNotificationsQuery.User,
  ) {
    writer.q("id")
    d_2.a.b(writer, customScalarAdapters, value.id)
    writer.q("firstName")
    d_2.i.b(writer, customScalarAdapters, value.firstName)
  }
}
