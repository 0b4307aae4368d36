/*
 * Writes the note query's id variable as a JSON string; reading throws.
 */
package app.graphql.adapter

import app.graphql.GetNoteQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the variables of GetNoteQuery; variables are never read back.
 */
object GetNoteQueryAdapter : Adapter<GetNoteQuery> {
  /**
   * Always throws IllegalStateException and consumes no JSON.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNoteQuery =
      throw IllegalStateException("Input type used in output position")

  /**
   * Emits the key id and the string, for example "id": "n1", inside an object the caller opened.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetNoteQuery) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
