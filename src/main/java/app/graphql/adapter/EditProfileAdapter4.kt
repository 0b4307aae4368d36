/*
 * Reads and writes the EditGoalsMutation.Data response, whose single editProfile object is handled
 * by IdOnlyAdapter6.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.graphql.EditGoalsMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EditProfileAdapter4 : Adapter<EditGoalsMutation.Data> {
  private val fieldNames = listOf("editProfile")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EditGoalsMutation.Data {
    var editProfile: EditGoalsMutation.EditProfile? = null
    while(true) {
      when(reader.selectName(fieldNames)) {
        0 -> editProfile = IdOnlyAdapter6.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // editProfile is required: if the response lacks the key, the !! throws NullPointerException
    // rather than building Data with a null field.
    return EditGoalsMutation.Data(
      editProfile = editProfile!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EditGoalsMutation.Data) {
    writer.name("editProfile")
    // obj() without nullable() means the value is always written as an object, never as null.
    IdOnlyAdapter6.obj().toJson(writer, customScalarAdapters, value.editProfile)
  }
}
