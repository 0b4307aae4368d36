/*
 * Serialises the variables of GetNoteListQuery, which are only written out and never parsed back.
 * toJson writes a key only when its Optional is Present. An Absent value leaves the key out
 * entirely, while Present(null) writes an explicit null.
 */
package app.graphql.adapter

import app.adapter.StatusStringAdapter
import app.graphql.GetNoteListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object TypeQueryInputAdapter : Adapter<GetNoteListQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetNoteListQuery {
    // Reading these variables from JSON is not supported, and every call throws
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetNoteListQuery
  ) {
    if (value.type is Optional.Present) {
      writer.name("type")
      // present() unwraps the Optional.Present checked above, and nullable() lets the wrapped type
      // value be null before it reaches StatusStringAdapter.
      StatusStringAdapter.nullable().present().toJson(writer, customScalarAdapters, value.type)
    }
    if (value.query is Optional.Present) {
      writer.name("query")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.query)
    }
  }
}
