/*
 * Converts GetSerialProgramDetailQuery.ValsaRio, a summary with id, name and an optional
 * shortDescription, between JSON and its model. fromJson gathers values by key position in
 * fieldNames and checks the required ones at the end. toJson delegates to writeItemSummary, which
 * writes the three keys in a fixed order.
 */
package app.graphql.adapter

import app.graphql.GetSerialProgramDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ItemSummaryAdapter : Adapter<GetSerialProgramDetailQuery.ValsaRio> {
  /**
   * Positions 0, 1 and 2 are the branch numbers used in fromJson, so keep both in step when adding
   * a field.
   */
  private val fieldNames = listOf("id", "name", "shortDescription")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetSerialProgramDetailQuery.ValsaRio {
    var id: String? = null
    var name: String? = null
    var shortDescription: String? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> shortDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // id and name are required, so a response lacking either fails at !! with
    // NullPointerException, while a missing shortDescription stays null.
    return GetSerialProgramDetailQuery.ValsaRio(
        id = id!!,
        name = name!!,
        shortDescription = shortDescription
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetSerialProgramDetailQuery.ValsaRio
  ) {
    writeItemSummary(writer, customScalarAdapters, value)
  }

  fun writeItemSummary(
    `writer`: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetSerialProgramDetailQuery.ValsaRio,
  ) {
    `writer`.name("id")
    StringAdapter.toJson(`writer`, customScalarAdapters, `value`.id)
    `writer`.name("name")
    StringAdapter.toJson(`writer`, customScalarAdapters, `value`.name)
    `writer`.name("shortDescription")
    NullableStringAdapter.toJson(`writer`, customScalarAdapters, `value`.shortDescription)
  }
}
