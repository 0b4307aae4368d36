/*
 * Writes the detail query's challengeId variable as a string and rejects reading.
 */
package app.graphql.adapter

import app.graphql.GetValsaRioDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the variables of GetValsaRioDetailQuery; variables are never read back.
 */
object GetValsaRioDetailQueryAdapter : Adapter<GetValsaRioDetailQuery> {
  /**
   * Every call throws, so the query can't be read from JSON.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetValsaRioDetailQuery =
      throw IllegalStateException("Input type used in output position")

  /**
   * Only challengeId is written, and the caller opens and closes the enclosing object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetValsaRioDetailQuery) {
    writer.name("challengeId")
    StringAdapter.toJson(writer, customScalarAdapters, value.challengeId)
  }
}
