package app.graphql.adapter

import app.api.Adapter
import app.api.Adapters
import app.api.CustomScalarAdapters
import app.graphql.UpdateNoteMutation
import app.json.JsonReader
import app.json.JsonWriter

object UpdateNoteAdapter : Adapter<UpdateNoteMutation.UpdateNoteData> {
  private val fieldNames = listOf("updateNote")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateNoteMutation.UpdateNoteData {
    var updateNote: UpdateNoteMutation.UpdateNoteResult? = null
    while(true) {
      when(reader.selectName(fieldNames)) {
        // updateNote may be null or missing; either way the result carries null rather than
        // failing.
        0 -> updateNote = Adapters.nullable(Adapters.obj(IdInputAdapter)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return UpdateNoteMutation.UpdateNoteData(
      updateNote = updateNote
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateNoteMutation.UpdateNoteData) {
    writer.name("updateNote")
    // The key is always written, with null when updateNote is null.
    Adapters.nullable(Adapters.obj(IdInputAdapter)).toJson(writer, customScalarAdapters, value.updateNote)
  }
}
