package app.graphql.adapter

import app.graphql.GetNoteQuery
import l2.Adapter
import l2.Adapters
import l2.CustomScalarAdapters
import p2.JsonReader
import p2.JsonWriter

object NoteAdapter : Adapter<GetNoteQuery.Data> {
  /**
   * The wire key "getNote" fills the note property.
   */
  private val RESPONSE_NAMES = listOf("getNote")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetNoteQuery.Data {
    // Stays null both when the key is missing and when its value is null.
    var note: GetNoteQuery.GetNote? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> note = Adapters.nullable(Adapters.obj(PostAdapter3)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetNoteQuery.Data(
        note
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetNoteQuery.Data,
  ) {
    writer.name("getNote")
    Adapters.nullable(Adapters.obj(PostAdapter3)).toJson(writer, customScalarAdapters, value.note)
  }
}
