/*
 * Reads and writes the top-level data of the note query, whose one field, "getNote", holds an
 * optional nested note object that PostAdapter3 handles.
 */
package app.graphql.adapter

import app.graphql.GetNoteQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NoteAdapter : Adapter<GetNoteQuery.Data> {
  private val RESPONSE_NAMES = listOf("getNote")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetNoteQuery.Data {
    var note: GetNoteQuery.GetNote? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() makes PostAdapter3 read a nested JSON object, and nullable() turns a JSON null for
        // "getNote" into a null note.
        0 -> note = PostAdapter3.obj().nullable().fromJson(reader, customScalarAdapters)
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
    // The model's note is written under "getNote" again, as JSON null when it is null.
    PostAdapter3.obj().nullable().toJson(writer, customScalarAdapters, value.note2)
  }
}
