/*
 * Reads and writes the data of SuggestedProgramsQuery, mapping its one field between JSON and
 * Kotlin.
 */
package app.graphql.adapter

import app.graphql.SuggestedProgramsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SuggestedProgramsAdapter : Adapter<SuggestedProgramsQuery.SuggestedProgramsData> {
  /**
   * The JSON key is "getSuggestedPrograms" while the model property is suggestedPrograms. toJson
   * also writes the JSON key, so both directions use the same name in JSON.
   */
  private val RESPONSE_NAMES = listOf("getSuggestedPrograms")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SuggestedProgramsQuery.SuggestedProgramsData {
    var suggestedPrograms: List<app.graphql.SuggestedProgramsQuery.SuggestedProgram>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Builds a nullable list of objects whose items ProgramSummaryAdapter2 reads. An empty
        // array gives an empty list, and a null or missing field gives null.
        0 -> suggestedPrograms =
            ProgramSummaryAdapter2.obj().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return SuggestedProgramsQuery.SuggestedProgramsData(suggestedPrograms = suggestedPrograms)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SuggestedProgramsQuery.SuggestedProgramsData,
  ) {
    writer.name("getSuggestedPrograms")
    ProgramSummaryAdapter2.obj().list().nullable().toJson(writer, customScalarAdapters, value.suggestedPrograms)
  }
}
