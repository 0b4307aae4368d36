/*
 * Reads and writes the data of GetProgramJoinDescriptionQuery, whose only field, getProgram, is
 * parsed by ProductInfoAdapter. fromJson loops until selectName stops matching "getProgram", so an
 * absent or null value leaves getProgram null instead of failing. toJson always writes the key and
 * emits null when the field is null.
 */
package app.graphql.adapter

import app.graphql.GetProgramJoinDescriptionQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object GetProgramQueryAdapter2 : Adapter<GetProgramJoinDescriptionQuery.Data> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "getProgram"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetProgramJoinDescriptionQuery.Data {
    var getProgram: GetProgramJoinDescriptionQuery.GetProgram? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> getProgram = ProductInfoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetProgramJoinDescriptionQuery.Data(
      getProgram = getProgram
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetProgramJoinDescriptionQuery.Data
  ) {
    writer.name("getProgram")
    ProductInfoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.getProgram)
  }
}
