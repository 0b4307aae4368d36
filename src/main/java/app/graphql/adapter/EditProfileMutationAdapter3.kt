package app.graphql.adapter

import app.graphql.SetTimezoneMutation
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

/**
 * Reads and writes the single "editProfile" field. Its value goes through IdOnlyAdapter7 in both
 * directions.
 */
object EditProfileMutationAdapter3 : b_2<SetTimezoneMutation.Data> {
  private val FIELD_NAMES: List<String> = listOf("editProfile")

  override fun a(reader: f_2, customScalarAdapters: k_2):
      SetTimezoneMutation.Data {
    var editProfile: SetTimezoneMutation.EditProfile? = null

    // Each index returned by T0 picks the name at that position in FIELD_NAMES. Any other result
    // ends the loop.
    while (true) {
      when (reader.T0(FIELD_NAMES)) {
        0 ->
          editProfile = d_2.d(IdOnlyAdapter7, false, 1, null).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // The !! throws NullPointerException when no "editProfile" was read.
    return SetTimezoneMutation.Data(
        editProfile = editProfile!!
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    `value`: SetTimezoneMutation.Data
  ) {
    writer.q("editProfile")
    d_2.d(IdOnlyAdapter7, false, 1, null).b(writer, customScalarAdapters, value.editProfile)
  }
}
