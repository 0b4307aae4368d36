/*
 * Converts a GetNoteQuery.GetNote, made of four optional strings (id, content, title and
 * createdAt) and an optional nested challenge object decoded by OperationIdAdapter. fromJson fills
 * local variables from whichever keys arrive and builds the note once the loop ends. toJson writes
 * the five keys back in the list's order.
 */
package app.graphql.adapter

import app.graphql.GetNoteQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PostAdapter3 : Adapter<GetNoteQuery.GetNote> {
  /**
   * Case numbers in fromJson follow this order, from 0 for id to 4 for challenge.
   */
  private val FIELD_NAMES: List<String> = listOf(
    "id",
    "content",
    "title",
    "createdAt",
    "challenge"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNoteQuery.GetNote {
    var _id: String? = null
    var _content: String? = null
    var _title: String? = null
    var _createdAt: String? = null
    var _challenge: GetNoteQuery.Challenge? = null
    while(true) {
      when(reader.selectName(FIELD_NAMES)) {
        0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _content = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // createdAt is kept as the raw string read from JSON, with no date parsing here.
        3 -> _createdAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // obj() enters and leaves the nested object around OperationIdAdapter, and nullable()
        // turns a JSON null into a null challenge.
        4 -> _challenge = OperationIdAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetNoteQuery.GetNote(
      id = _id,
      content = _content,
      title = _title,
      createdAt = _createdAt,
      challenge = _challenge
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetNoteQuery.GetNote) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("content")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.content)
    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("createdAt")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdAt)
    writer.name("challenge")
    // A null challenge is written as a JSON null, not left out.
    OperationIdAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.challenge)
  }
}
