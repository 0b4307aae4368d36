/*
 * Reads and writes the id and name of the challenge attached to a note in GetNoteListQuery, both
 * of them required strings.
 */
package app.graphql.adapter

import app.graphql.GetNoteListQuery.Challenge as NoteChallenge
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object IdNameAdapter7 : Adapter<NoteChallenge> {
  private val RESPONSE_NAMES: List<String> = listOf<String>(
    "id",
    "name",
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NoteChallenge {
    var id: String? = null
    var name: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // StringAdapter is the non-null reader, so a JSON null here makes the read fail instead of
        // storing null.
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If either field was missing from the response, its local is still null and the !! throws
    // NullPointerException here.
    return NoteChallenge(
      id = id!!,
      name = name!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NoteChallenge
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
  }
}
