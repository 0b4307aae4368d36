/*
 * Reads and writes the program progression part of the program progress response: three scalar
 * fields plus a nested program object. fromJson fills local variables by the index that selectName
 * returns and then builds ProgramProgression, while toJson emits the same four keys in the same
 * order. The nested program is handed to TripSummaryAdapter.
 */
package app.graphql.adapter

import app.graphql.GetProgramProgressQuery.Program
import app.graphql.GetProgramProgressQuery.ProgramProgression
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ChallengeProgressAdapter3 : Adapter<ProgramProgression> {
  private val RESPONSE_NAMES = listOf("id", "status", "activeDay", "program")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ProgramProgression {
    var id: String? = null
    var status: String? = null
    var activeDay: Int? = null
    var program: Program? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> activeDay = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        // obj() reads the JSON object braces around TripSummaryAdapter's fields, and nullable()
        // turns a JSON null program into a null property instead of parsing it as an object.
        3 -> program = TripSummaryAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return ProgramProgression(
        id = id,
        status = status,
        activeDay = activeDay,
        program = program
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ProgramProgression
  ) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("status")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)

    writer.name("activeDay")
    // A null activeDay is written back as JSON null, not left out.
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.activeDay)

    writer.name("program")
    TripSummaryAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.program)
  }
}
