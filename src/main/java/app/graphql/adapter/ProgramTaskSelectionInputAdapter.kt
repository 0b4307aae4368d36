/*
 * Puts the query's single programId variable into the request JSON as a string. Reading is
 * refused.
 */
package app.graphql.adapter

import app.graphql.GetProgramTaskSelectionListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the variables of GetProgramTaskSelectionListQuery; variables are never read back.
 */
object ProgramTaskSelectionInputAdapter : Adapter<GetProgramTaskSelectionListQuery> {
  /**
   * Throws IllegalStateException on every call and leaves the reader untouched.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProgramTaskSelectionListQuery =
      throw IllegalStateException("Input type used in output position")

  /**
   * Emits exactly one field, "programId". No beginObject or endObject is written here, so this
   * must run inside an object the caller has already opened.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProgramTaskSelectionListQuery) {
    writer.name("programId")
    StringAdapter.toJson(writer, customScalarAdapters, value.programId)
  }
}
