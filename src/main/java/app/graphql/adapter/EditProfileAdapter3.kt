/*
 * Reads and writes the data of EditGenderMutation. Its only key, editProfile, is handed to
 * IdGenderAdapter wrapped in obj(), which supplies the object boundaries.
 */
package app.graphql.adapter

import app.graphql.EditGenderMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EditProfileAdapter3 : Adapter<EditGenderMutation.Data> {
  private val RESPONSE_NAMES =
      listOf(
        "editProfile"
      )

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): EditGenderMutation.Data {
    var editProfile: EditGenderMutation.EditProfile? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        // There is no nullable() wrapper here, so the field is treated as a required object.
        0 -> editProfile = IdGenderAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Throws NullPointerException if editProfile was absent from the response.
    return EditGenderMutation.Data(
      editProfile = editProfile!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: EditGenderMutation.Data
  ) {
    writer.name("editProfile")
    IdGenderAdapter.obj().toJson(writer, customScalarAdapters, value.editProfile)
  }
}
