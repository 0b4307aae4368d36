package app.graphql.adapter

import app.graphql.CreateNoteMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object CreateNoteMutationAdapter : Adapter<CreateNoteMutation.CreateNoteData> {
  private val FIELD_NAMES: List<String> = listOf(
    "createNote"
  )

  /**
   * The index from selectName is a position in FIELD_NAMES, and any other result ends the loop. A
   * missing createNote key leaves null, the same as an explicit JSON null.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateNoteMutation.CreateNoteData {
    var _createNote: CreateNoteMutation.CreateNoteResult? = null
    while(true) {
      when(reader.selectName(FIELD_NAMES)) {
        0 -> _createNote = Adapters.nullable(Adapters.obj(ResourceIdAdapter)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return CreateNoteMutation.CreateNoteData(
      createNote = _createNote
    )
  }

  /**
   * The createNote key is always written, with an explicit null when value.createNote is null.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateNoteMutation.CreateNoteData) {
    writer.name("createNote")
    Adapters.nullable(Adapters.obj(ResourceIdAdapter)).toJson(writer, customScalarAdapters, value.createNote)
  }
}
