/*
 * Maps the single-field result of the profile edit mutation to and from JSON, delegating the
 * nested object to UserAdapter5 wrapped with obj().
 */
package app.graphql.adapter

import app.graphql.EditProfileMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object EditProfileAdapter8 : Adapter<EditProfileMutation.Data> {
  public val RESPONSE_NAMES: List<String> = listOf("editProfile")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      EditProfileMutation.Data {
    var editProfile: EditProfileMutation.EditProfile? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> editProfile = UserAdapter5.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // editProfile is required: an absent or null key makes !! throw NullPointerException, unlike
    // the nullable results in the neighbouring adapters.
    return EditProfileMutation.Data(
      editProfile = editProfile!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: EditProfileMutation.Data,
  ) {
    // Emits only the name and value, leaving the caller to open and close the enclosing object.
    writer.name("editProfile")
    UserAdapter5.obj().toJson(writer, customScalarAdapters, value.editProfile)

  }
}
