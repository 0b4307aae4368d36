/*
 * Reads and writes GetNoteQuery.Challenge, whose "id" is a required string, unlike the nullable
 * ids in the neighbouring adapters.
 */
package app.graphql.adapter

import app.graphql.GetNoteQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object OperationIdAdapter: Adapter<GetNoteQuery.Challenge> {
  private val ID_KEYS = listOf("id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNoteQuery.Challenge {
    var id: String? = null
    while (true) {
      when (reader.selectName(ID_KEYS)) {
        // The non-null StringAdapter is used here, which matches the non-null id that the
        // constructor receives.
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // id!! throws a NullPointerException when the object had no "id" key, so a Challenge is never
    // built without one.
    return GetNoteQuery.Challenge(
      id = id!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetNoteQuery.Challenge) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
