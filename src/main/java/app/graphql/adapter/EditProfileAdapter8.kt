package app.graphql.adapter

import app.graphql.EditProfileMutation
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

public object EditProfileAdapter8 : b_2<EditProfileMutation.Data> {
  public val RESPONSE_NAMES: List<String> = listOf("editProfile")

  public override fun a(reader: f_2, customScalarAdapters: k_2):
      EditProfileMutation.Data {
    var editProfile: EditProfileMutation.EditProfile? = null

    while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> editProfile = d_2.d(UserAdapter5).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // editProfile is required. If the response lacks it, the !! throws NullPointerException
    // instead of building Data.
    return EditProfileMutation.Data(
      editProfile = editProfile!!
    )
  }

  public override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    `value`: EditProfileMutation.Data,
  ) {
    writer.q("editProfile")
    d_2.d(UserAdapter5).b(writer, customScalarAdapters, value.editProfile)

  }
}
