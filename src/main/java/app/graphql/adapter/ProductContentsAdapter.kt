/*
 * Converts the data of GetGuidedProgramContentsQuery. Its one key, getProductContents, holds an
 * optional object that ProgramsQueryAdapter reads and writes.
 */
package app.graphql.adapter

import app.graphql.GetGuidedProgramContentsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProductContentsAdapter : Adapter<GetGuidedProgramContentsQuery.Data> {
  private val RESPONSE_NAMES =
      listOf(
        "getProductContents"
      )

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): GetGuidedProgramContentsQuery.Data {
    var productContents: GetGuidedProgramContentsQuery.GetProductContents? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        // With nullable() outside obj(), a JSON null here yields a null productContents without
        // reaching ProgramsQueryAdapter. A missing key gives the same result.
        0 -> productContents =
            ProgramsQueryAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetGuidedProgramContentsQuery.Data(
      productContents = productContents
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetGuidedProgramContentsQuery.Data
  ) {
    // The key getProductContents differs from the property productContents, so keep the two names
    // apart when renaming.
    writer.name("getProductContents")
    ProgramsQueryAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.productContents)
  }
}
