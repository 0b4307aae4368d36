package app.graphql.adapter

import app.adapter.StatusStringAdapter
import app.graphql.GetNoteListQuery
import l2.Adapter
import l2.Adapters
import l2.CustomScalarAdapters
import l2.Optional
import p2.JsonReader
import p2.JsonWriter

/**
 * Handles the variables of GetNoteListQuery for writing only.
 */
public object TypeQueryInputAdapter : Adapter<GetNoteListQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetNoteListQuery {
    // Always throws, because this type is only ever written.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetNoteListQuery
  ) {
    // Only Present values are written. An absent Optional leaves its key out entirely.
    if (value.type is Optional.Present) {
      writer.q("type")
      Adapters.e(Adapters.b(StatusStringAdapter)).toJson(writer, customScalarAdapters, value.type)
    }
    if (value.query is Optional.Present) {
      writer.q("query")
      Adapters.e(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters,
          value.query)
    }
  }
}
