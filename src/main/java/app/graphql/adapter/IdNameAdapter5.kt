/*
 * Reads and writes the id and name of a ProgramTaskGroup from GetProgramProgressShortListQuery.
 * Both fields are nullable, so a missing key yields null rather than an error, and toJson emits
 * both keys even when their values are null.
 */
package app.graphql.adapter

import app.graphql.GetProgramProgressShortListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdNameAdapter5 : Adapter<GetProgramProgressShortListQuery.ProgramTaskGroup> {
  /**
   * Branch 0 reads "id" and branch 1 reads "name" because selectName returns positions in this
   * list; swapping the two entries would swap the fields.
   */
  private val RESPONSE_NAMES = listOf("id", "name")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetProgramProgressShortListQuery.ProgramTaskGroup {
    var id: String? = null
    var name: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetProgramProgressShortListQuery.ProgramTaskGroup(id = id, name = name)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetProgramProgressShortListQuery.ProgramTaskGroup,
  ) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
  }
}
