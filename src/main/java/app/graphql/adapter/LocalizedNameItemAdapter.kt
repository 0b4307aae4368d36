/*
 * Converts an improvement-area item of GetMyDaySuggestionsQuery between JSON and Kotlin. It uses
 * the same three fields that IdNameLocalizedAdapter uses for article goals: a required id and
 * optional name and en_name. fromJson collects fields by selectName index and builds the item once
 * no listed name matches. toJson writes id, name and en_name in that order.
 */
package app.graphql.adapter

import app.graphql.GetMyDaySuggestionsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LocalizedNameItemAdapter : Adapter<GetMyDaySuggestionsQuery.ImprovementArea> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "id",
    "name",
    "en_name"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetMyDaySuggestionsQuery.ImprovementArea {
    var id: String? = null
    var name: String? = null
    var enName: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // StringAdapter does not accept a JSON null, so id must be present and non-null. The two
        // optional strings use NullableStringAdapter and accept null.
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If the id key never appeared, id is still null here and !! throws NullPointerException. For
    // example, {"name":"Sleep"} fails even though name was read.
    return GetMyDaySuggestionsQuery.ImprovementArea(
      id = id!!,
      name = name,
      en_name = enName
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetMyDaySuggestionsQuery.ImprovementArea
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("en_name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)
  }
}
