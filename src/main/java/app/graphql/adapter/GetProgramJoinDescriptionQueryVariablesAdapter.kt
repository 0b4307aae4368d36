/*
 * Writes the join description query's programId as a JSON string variable; the reverse direction
 * always throws.
 */
package app.graphql.adapter

import app.graphql.GetProgramJoinDescriptionQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the variables of GetProgramJoinDescriptionQuery; variables are never read back.
 */
object GetProgramJoinDescriptionQueryVariablesAdapter : Adapter<GetProgramJoinDescriptionQuery> {
  /**
   * Throws unconditionally, so a GetProgramJoinDescriptionQuery is never built from JSON.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProgramJoinDescriptionQuery =
      throw IllegalStateException("Input type used in output position")

  /**
   * Key and value are written back to back, for example "programId": "p2", and the braces come
   * from the caller.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProgramJoinDescriptionQuery) {
    writer.name("programId")
    StringAdapter.toJson(writer, customScalarAdapters, value.programId)
  }
}
