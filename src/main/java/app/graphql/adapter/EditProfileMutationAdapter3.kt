/*
 * Reads and writes the Data of the timezone mutation, whose only field is editProfile, and hands
 * the nested object to IdOnlyAdapter7.
 */
package app.graphql.adapter

import app.graphql.SetTimezoneMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EditProfileMutationAdapter3 : Adapter<SetTimezoneMutation.Data> {
  private val FIELD_NAMES: List<String> = listOf("editProfile")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SetTimezoneMutation.Data {
    var editProfile: SetTimezoneMutation.EditProfile? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // obj() lets IdOnlyAdapter7 read the nested object's braces, and there is no nullable()
        // wrapper, so a JSON null is not turned into a null value.
        0 ->
          editProfile = IdOnlyAdapter7.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // editProfile is required: if the key never appears, the !! throws a NullPointerException
    // rather than building Data with a null.
    return SetTimezoneMutation.Data(
        editProfile = editProfile!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SetTimezoneMutation.Data
  ) {
    writer.name("editProfile")
    IdOnlyAdapter7.obj().toJson(writer, customScalarAdapters, value.editProfile)
  }
}
