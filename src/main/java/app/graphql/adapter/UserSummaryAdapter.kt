package app.graphql.adapter

import app.graphql.ReplyCommunityCommentMutation
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object UserSummaryAdapter : b_2<ReplyCommunityCommentMutation.Owner> {
  /**
   * This list holds nearly the same keys as UserFieldsAdapter but in a different order, so the
   * branch numbers differ: email is 3 here and 1 there.
   */
  private val RESPONSE_NAMES = listOf("id", "firstName", "lastName", "email", "profilePhoto", "type")

  override fun a(reader: f_2, customScalarAdapters: k_2):
      ReplyCommunityCommentMutation.Owner {
    var _id: String? = null
    var _firstName: String? = null
    var _lastName: String? = null
    var _email: String? = null
    var _profilePhoto: String? = null
    var _type: String? = null
    loop@ while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> _id = d_2.a.a(reader, customScalarAdapters)
        1 -> _firstName = d_2.i.a(reader, customScalarAdapters)
        2 -> _lastName = d_2.i.a(reader, customScalarAdapters)
        3 -> _email = d_2.a.a(reader, customScalarAdapters)
        4 -> _profilePhoto = d_2.i.a(reader, customScalarAdapters)
        5 -> _type = d_2.i.a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // id and email are asserted, so a comment owner missing either throws NullPointerException.
    // The other four fields may be null.
    return ReplyCommunityCommentMutation.Owner(
        id = _id!!,
        firstName = _firstName,
        lastName = _lastName,
        email = _email!!,
        profilePhoto = _profilePhoto,
        type = _type
    )
  }

  override fun b(
      writer: g_2,
      customScalarAdapters: k_2,
      value: ReplyCommunityCommentMutation.Owner,
  ) {
    // Keys are written in RESPONSE_NAMES order.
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
