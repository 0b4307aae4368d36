package app.graphql.adapter

import app.graphql.EditUserProfileMutation
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

/**
 * Wraps the single editProfile result of EditUserProfileMutation; UserProfileAdapter2 handles the
 * object's inner fields.
 */
object EditProfileMutationAdapter2 : b_2<EditUserProfileMutation.Data> {
  private val RESPONSE_NAMES =
      listOf(
        "editProfile"
      )

  override fun a(
    reader: f_2,
    customScalarAdapters: k_2
  ): EditUserProfileMutation.Data {
    var editProfile: EditUserProfileMutation.EditProfile? = null
    while(true) {
      when(reader.T0(RESPONSE_NAMES)) {
        0 -> editProfile = d_2.d(UserProfileAdapter2, false, 1, null).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // editProfile is required; a missing or null value throws NullPointerException here, not
    // later.
    return EditUserProfileMutation.Data(
      editProfile = editProfile!!
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    value: EditUserProfileMutation.Data
  ) {
    writer.q("editProfile")
    d_2.d(UserProfileAdapter2, false, 1, null).b(writer, customScalarAdapters, value.editProfile)
  }
}
