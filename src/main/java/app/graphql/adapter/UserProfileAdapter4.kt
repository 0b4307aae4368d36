package app.graphql.adapter

import app.graphql.CommunityPostQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object UserProfileAdapter4 : b_2<CommunityPostQuery.Owner> {
  /**
   * Each name's position is its branch number in a(). Inserting a name shifts every later branch,
   * so the list and the when must change together.
   */
  private val FIELD_NAMES: List<String> = listOf("id", "firstName", "lastName", "email",
      "profilePhoto", "type")

  override fun a(reader: f_2, customScalarAdapters: k_2):
      CommunityPostQuery.Owner {
    var id: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var email: String? = null
    var profilePhoto: String? = null
    var type: String? = null

    while (true) {
      when (reader.T0(FIELD_NAMES)) {
        0 -> id = d_2.a.a(reader, customScalarAdapters)
        1 -> firstName = d_2.i.a(reader, customScalarAdapters)
        2 -> lastName = d_2.i.a(reader, customScalarAdapters)
        3 -> email = d_2.a.a(reader, customScalarAdapters)
        4 -> profilePhoto = d_2.i.a(reader, customScalarAdapters)
        5 -> type = d_2.i.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only id and email use !!, so a response lacking either throws NullPointerException. The
    // other four may stay null.
    return CommunityPostQuery.Owner(
        id = id!!,
        firstName = firstName,
        lastName = lastName,
        email = email!!,
        profilePhoto = profilePhoto,
        type = type
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    `value`: CommunityPostQuery.Owner
  ) {
    // Keys are written in the same order as FIELD_NAMES.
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
