/*
 * Serialises the variables of GetSelectionTaskListQuery into a request; it only writes and has no
 * read path, since fromJson throws IllegalStateException through error().
 */
package app.graphql.adapter

import app.graphql.GetSelectionTaskListQuery
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ChallengeInputAdapter3 : Adapter<GetSelectionTaskListQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSelectionTaskListQuery {
    error("Input type used in output position")
  }

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetSelectionTaskListQuery,
  ) {
    writer.name("challengeId")
    // challengeId is always written, and it goes through the non-null StringAdapter.
    StringAdapter.toJson(writer, customScalarAdapters, value.challengeId)
    // taskIds is only written when a value was given
    if (value.taskIds is Optional.Present) {

      writer.name("taskIds")
      // present() unwraps the Optional and nullable() lets the wrapped value be null, so
      // Optional.Present(null) writes an explicit JSON null for taskIds, while Optional.Absent
      // leaves the key out altogether.
      StringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.taskIds)
    }
  }
}
