package app.graphql.adapter

import app.graphql.CommunityPostQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object ProfileAdapter2 : b_2<CommunityPostQuery.Owner1> {
  /**
   * Branch numbers in a() are positions in this list, from 0 for "id" to 5 for "type". Reorder
   * both together.
   */
  private val RESPONSE_NAMES = listOf("id", "firstName", "lastName", "email", "profilePhoto",
      "type")

  override fun a(reader: f_2, customScalarAdapters: k_2):
      CommunityPostQuery.Owner1 {
    var id: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var email: String? = null
    var profilePhoto: String? = null
    var type: String? = null
    while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        // id and email are read with d_2.a and the other four with d_2.i. b() uses the same
        // adapter for each field.
        0 -> id = d_2.a.a(reader, customScalarAdapters)
        1 -> firstName = d_2.i.a(reader, customScalarAdapters)
        2 -> lastName = d_2.i.a(reader, customScalarAdapters)
        3 -> email = d_2.a.a(reader, customScalarAdapters)
        4 -> profilePhoto = d_2.i.a(reader, customScalarAdapters)
        5 -> type = d_2.i.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Throws NullPointerException if "id" or "email" was never read. The other four fields may
    // stay null.
    return CommunityPostQuery.Owner1(id = id!!, firstName = firstName, lastName = lastName, email =
        email!!, profilePhoto = profilePhoto, type = type)
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    value: CommunityPostQuery.Owner1,
  ) {
    writer.q("id")
    d_2.a.b(writer, customScalarAdapters, value.id)
    writer.q("firstName")
    d_2.i.b(writer, customScalarAdapters, value.firstName)
    writer.q("lastName")
    d_2.i.b(writer, customScalarAdapters, value.lastName)
    writer.q("email")
    d_2.a.b(writer, customScalarAdapters, value.email)
    writer.q("profilePhoto")
    d_2.i.b(writer, customScalarAdapters, value.profilePhoto)
    writer.q("type")
    d_2.i.b(writer, customScalarAdapters, value.type)
  }
}
