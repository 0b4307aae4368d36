/*
 * Serializes the input of ProgressChallengeAbandonMutation for a request and only writes: fromJson
 * throws IllegalStateException, so this adapter can never parse a response. writeInput emits id,
 * the optional status and activeDay, in that order.
 */
package app.graphql.adapter

import app.adapter.DirectionAdapter
import app.graphql.ProgressChallengeAbandonMutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DayLogInputAdapter : Adapter<ProgressChallengeAbandonMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ProgressChallengeAbandonMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ProgressChallengeAbandonMutation
  ) {
    writeInput(writer, customScalarAdapters, value)
  }

  fun writeInput(
    `writer`: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProgressChallengeAbandonMutation,
  ) {
    `writer`.name("id")
    StringAdapter.toJson(`writer`, customScalarAdapters, `value`.id)
    // Optional.Absent leaves the status key out entirely, while Optional.Present(null) writes
    // "status": null. present() unwraps the Optional, and nullable() handles a null inside it
    // before DirectionAdapter is reached.
    if (`value`.status is Optional.Present) {
      `writer`.name("status")
      DirectionAdapter.nullable().present().toJson(`writer`,
          customScalarAdapters, `value`.status)
    }
    `writer`.name("activeDay")
    IntAdapter.toJson(`writer`, customScalarAdapters, `value`.activeDay)
  }
}
