/*
 * Writes the variables of SetSuggestedTasksMutation as JSON and can only write them, since reading
 * throws.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import app.graphql.SetSuggestedTasksMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ChallengeInputAdapter2 : Adapter<SetSuggestedTasksMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetSuggestedTasksMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetSuggestedTasksMutation) {
    // challengeId is always written, using the non-null string adapter.
    writer.name("challengeId")
    StringAdapter.toJson(writer, customScalarAdapters, value.challengeId)

    // taskIds is written only when the Optional is Present: an Absent value leaves the key out
    // entirely, whereas Present(null) writes taskIds with a null value.
    if (value.taskIds is Optional.Present) {
      writer.name("taskIds")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.taskIds)
    }
  }
}
