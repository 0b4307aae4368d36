/*
 * Reads and writes the Data of CreateNoteMutation, whose single createNote field is a nullable
 * object decoded by ResourceIdAdapter.
 */
package app.graphql.adapter

import app.graphql.CreateNoteMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CreateNoteMutationAdapter : Adapter<CreateNoteMutation.Data> {
  private val FIELD_NAMES: List<String> = listOf(
    "createNote"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateNoteMutation.Data {
    var _createNote: CreateNoteMutation.CreateNote? = null
    // Loops until selectName yields something other than 0. If createNote is absent or JSON null,
    // Data gets null.
    while(true) {
      when(reader.selectName(FIELD_NAMES)) {
        0 -> _createNote = ResourceIdAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return CreateNoteMutation.Data(
      createNote = _createNote
    )
  }

  /**
   * Always emits the createNote name, followed by null when value.createNote is null.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateNoteMutation.Data) {
    writer.name("createNote")
    ResourceIdAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.createNote)
  }
}
