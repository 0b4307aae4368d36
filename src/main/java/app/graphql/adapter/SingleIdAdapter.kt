package app.graphql.adapter

import app.graphql.GetMyDaySuggestionsQuery
import l2.Adapter
import l2.Adapters
import l2.CustomScalarAdapters
import p2.JsonReader
import p2.JsonWriter

object SingleIdAdapter : Adapter<GetMyDaySuggestionsQuery.ValsaRio> {
  private val RESPONSE_NAMES = listOf("id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetMyDaySuggestionsQuery.ValsaRio {
    // If the loop ends without reading "id", the constructor call throws
    // UninitializedPropertyAccessException rather than passing a null id.
    lateinit var id: kotlin.String
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetMyDaySuggestionsQuery.ValsaRio(
        id
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetMyDaySuggestionsQuery.ValsaRio,
  ) {
    writer.name("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
