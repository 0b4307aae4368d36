package app.graphql.adapter

import app.api.Adapter
import app.api.Adapters
import app.api.CustomScalarAdapters
import app.graphql.EditGoalsMutation
import app.json.JsonReader
import app.json.JsonWriter

/**
 * Wraps the single editProfile field of EditGoalsMutation.Data and hands its content to
 * IdOnlyAdapter6.
 */
object EditProfileAdapter4 : Adapter<EditGoalsMutation.Data> {
  private val fieldNames = listOf("editProfile")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EditGoalsMutation.Data {
    var editProfile: EditGoalsMutation.EditProfile? = null
    while(true) {
      when(reader.selectName(fieldNames)) {
        0 -> editProfile = Adapters.obj(IdOnlyAdapter6).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // editProfile is required; if the key never appears, the !! throws NullPointerException.
    return EditGoalsMutation.Data(
      editProfile = editProfile!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EditGoalsMutation.Data) {
    writer.name("editProfile")
    Adapters.obj(IdOnlyAdapter6).toJson(writer, customScalarAdapters, value.editProfile)
  }
}
