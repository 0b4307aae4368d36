/*
 * Maps UpdateNoteMutation.Data, whose single updateNote field may be null, to and from JSON, with
 * the nested object handled by IdInputAdapter.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.graphql.UpdateNoteMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UpdateNoteAdapter : Adapter<UpdateNoteMutation.Data> {
  private val fieldNames = listOf("updateNote")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateNoteMutation.Data {
    var updateNote: UpdateNoteMutation.UpdateNote? = null
    while(true) {
      when(reader.selectName(fieldNames)) {
        // nullable() returns null for a JSON null here, and a response without the key also leaves
        // updateNote null.
        0 -> updateNote = IdInputAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return UpdateNoteMutation.Data(
      updateNote = updateNote
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateNoteMutation.Data) {
    writer.name("updateNote")
    // A null updateNote is written as an explicit null under the key.
    IdInputAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.updateNote)
  }
}
