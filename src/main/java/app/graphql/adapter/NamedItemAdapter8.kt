/*
 * Converts a goal from GetMyDaySuggestionsQuery between JSON and Goal1, with a required id and an
 * optional name and en_name.
 */
package app.graphql.adapter

import app.graphql.GetMyDaySuggestionsQuery.Goal1
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object NamedItemAdapter8 : Adapter<Goal1> {
  private val RESPONSE_NAMES: List<String> = listOf<String>(
    "id",
    "name",
    "en_name",
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Goal1 {
    var id: String? = null
    var name: String? = null
    var enName: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // id uses the non-null StringAdapter while the other two use NullableStringAdapter, so
        // only id must be a real string in the response.
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A response without an id leaves the local null and the !! throws here; missing names are
    // passed on as null, so {"id":"g1"} gives Goal1(id = g1, name = null, en_name = null).
    return Goal1(
      id = id!!,
      name = name,
      en_name = enName
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Goal1
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("en_name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)
  }
}
