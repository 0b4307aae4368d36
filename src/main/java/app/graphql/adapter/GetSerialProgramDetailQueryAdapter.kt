/*
 * Writes the serial program detail query's id variable as a string; any attempt to read it throws.
 */
package app.graphql.adapter

import app.graphql.GetSerialProgramDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the variables of GetSerialProgramDetailQuery; variables are never read back.
 */
object GetSerialProgramDetailQueryAdapter : Adapter<GetSerialProgramDetailQuery> {
  /**
   * Throws on every call and leaves the reader where it was.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSerialProgramDetailQuery =
      throw IllegalStateException("Input type used in output position")

  /**
   * The key written is id, so for this query the server receives, for example, "id": "s1".
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSerialProgramDetailQuery) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
