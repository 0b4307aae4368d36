package app.graphql.adapter

import app.graphql.EditGenderMutation
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

/**
 * Wraps the single editProfile result of EditGenderMutation; IdGenderAdapter handles the object's
 * inner fields.
 */
object EditProfileAdapter3 : b_2<EditGenderMutation.Data> {
  private val RESPONSE_NAMES =
      listOf(
        "editProfile"
      )

  override fun a(
    reader: f_2,
    customScalarAdapters: k_2
  ): EditGenderMutation.Data {
    var editProfile: EditGenderMutation.EditProfile? = null
    while(true) {
      when(reader.T0(RESPONSE_NAMES)) {
        0 -> editProfile = d_2.d(IdGenderAdapter, false, 1, null).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // editProfile is required; a missing or null value throws NullPointerException.
    return EditGenderMutation.Data(
      editProfile = editProfile!!
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    value: EditGenderMutation.Data
  ) {
    writer.q("editProfile")
    d_2.d(IdGenderAdapter, false, 1, null).b(writer, customScalarAdapters, value.editProfile)
  }
}
