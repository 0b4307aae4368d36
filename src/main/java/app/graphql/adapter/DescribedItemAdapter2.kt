/*
 * Maps a GetValsaRioDetailQuery.Benefit to and from a flat JSON object of three optional strings:
 * id, name and description. fromJson collects them in any order, and toJson writes them in the
 * list's order.
 */
package app.graphql.adapter

import app.graphql.GetValsaRioDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DescribedItemAdapter2 : Adapter<GetValsaRioDetailQuery.Benefit> {
  private val FIELD_NAMES: List<String> = listOf(
    "id",
    "name",
    "description"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetValsaRioDetailQuery.Benefit {
    var _id: String? = null
    var _name: String? = null
    var _description: String? = null
    // Every field goes through NullableStringAdapter, so a missing key and a JSON null both leave
    // the property null, and neither stops decoding.
    while(true) {
      when(reader.selectName(FIELD_NAMES)) {
        0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetValsaRioDetailQuery.Benefit(
      id = _id,
      name = _name,
      description = _description
    )
  }

  /**
   * Output order is id, name, description, whatever order they were read in.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetValsaRioDetailQuery.Benefit) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("description")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
  }
}
