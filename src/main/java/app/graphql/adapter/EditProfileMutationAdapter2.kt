/*
 * Reads and writes the data of EditUserProfileMutation. Its single required key, editProfile, is
 * passed to UserProfileAdapter2 wrapped in obj(): the same shape as EditProfileAdapter3, but with
 * a different nested type.
 */
package app.graphql.adapter

import app.graphql.EditUserProfileMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EditProfileMutationAdapter2 : Adapter<EditUserProfileMutation.Data> {
  private val RESPONSE_NAMES =
      listOf(
        "editProfile"
      )

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): EditUserProfileMutation.Data {
    var editProfile: EditUserProfileMutation.EditProfile? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        // Any index other than 0 ends the loop, which leaves editProfile null if the key never
        // arrived.
        0 -> editProfile = UserProfileAdapter2.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The !! turns a missing editProfile into a NullPointerException rather than a Data with no
    // profile.
    return EditUserProfileMutation.Data(
      editProfile = editProfile!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: EditUserProfileMutation.Data
  ) {
    writer.name("editProfile")
    UserProfileAdapter2.obj().toJson(writer, customScalarAdapters, value.editProfile)
  }
}
