package app.graphql.adapter

import app.graphql.GetMyProfileQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

/**
 * Reads and writes InvitedUser field by field. The key names in RESPONSE_NAMES and in b must match
 * exactly.
 */
object UserFieldsAdapter : b_2<GetMyProfileQuery.InvitedUser> {
  private val RESPONSE_NAMES = listOf("id", "email", "firstName", "lastName", "profilePhoto", "totalExperiencePoints")

  override fun a(reader: f_2, customScalarAdapters: k_2): GetMyProfileQuery.InvitedUser {
    var _id: String? = null
    var _email: String? = null
    var _firstName: String? = null
    var _lastName: String? = null
    var _profilePhoto: String? = null
    var _totalExperiencePoints: String? = null
    loop@ while (true) {
      // Branch numbers follow positions in RESPONSE_NAMES, so reordering that list means
      // renumbering these branches. Any other result ends the loop.
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> _id = d_2.a.a(reader, customScalarAdapters)
        1 -> _email = d_2.a.a(reader, customScalarAdapters)
        2 -> _firstName = d_2.i.a(reader, customScalarAdapters)
        3 -> _lastName = d_2.i.a(reader, customScalarAdapters)
        4 -> _profilePhoto = d_2.i.a(reader, customScalarAdapters)
        5 -> _totalExperiencePoints = d_2.i.a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // id and email are asserted with !!, so a response lacking either throws NullPointerException
    // here. The other four fields may stay null.
    return GetMyProfileQuery.InvitedUser(
        id = _id!!,
        email = _email!!,
        firstName = _firstName,
        lastName = _lastName,
        profilePhoto = _profilePhoto,
        totalExperiencePoints = _totalExperiencePoints
    )
  }

  override fun b(
      writer: g_2,
      customScalarAdapters: k_2,
      value: GetMyProfileQuery.InvitedUser,
  ) {
    writer.q("id")
    d_2.a.b(writer, customScalarAdapters, value.id)
    writer.q("email")
    d_2.a.b(writer, customScalarAdapters, value.email)
    writer.q("firstName")
    d_2.i.b(writer, customScalarAdapters, value.firstName)
    writer.q("lastName")
    d_2.i.b(writer, customScalarAdapters, value.lastName)
    writer.q("profilePhoto")
    d_2.i.b(writer, customScalarAdapters, value.profilePhoto)
    writer.q("totalExperiencePoints")
    d_2.i.b(writer, customScalarAdapters, value.totalExperiencePoints)
  }
}
