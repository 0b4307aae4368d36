/*
 * Serializes the program detail query's id as its sole variable and refuses deserialization.
 */
package app.graphql.adapter

import app.graphql.GetProgramDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the variables of GetProgramDetailQuery; variables are never read back.
 */
object GetProgramDetailVariablesAdapter : Adapter<GetProgramDetailQuery> {
  /**
   * Fails on every call without touching the reader.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProgramDetailQuery =
      throw IllegalStateException("Input type used in output position")

  /**
   * The key is id and the value is a non-null string, so there is no null branch here.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProgramDetailQuery) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
