/*
 * Reads and writes a ValsaRio entry of the my-day suggestions query, which carries a single
 * required "id" string.
 */
package app.graphql.adapter

import app.graphql.GetMyDaySuggestionsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SingleIdAdapter : Adapter<GetMyDaySuggestionsQuery.ValsaRio> {
  private val RESPONSE_NAMES = listOf("id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetMyDaySuggestionsQuery.ValsaRio {
    // This is lateinit, so if the JSON object lacks "id", the constructor call below throws
    // UninitializedPropertyAccessException.
    lateinit var id: kotlin.String
    while (true) {
      // Only index 0 is handled; any other result from selectName ends the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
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
    // "id" is always written as a non-null string.
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
