/*
 * Converts a join-status object between JSON and GetSerialProgramDetailQuery.JoinStatus, where
 * both fields may be null. fromJson collects keys into locals until the reader reports no more
 * names, then builds the value. toJson writes the same two keys in a fixed order. Neither method
 * opens or closes the JSON object, so the caller must already be inside it.
 */
package app.graphql.adapter

import app.graphql.GetSerialProgramDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object CanJoinMessageAdapter2 : Adapter<GetSerialProgramDetailQuery.JoinStatus> {
    override fun fromJson(reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters): GetSerialProgramDetailQuery.JoinStatus {
      var canJoin: Boolean? = null
      var message: String? = null
      while (true) {
        // selectName returns the key's index in RESPONSE_KEYS, so 0 is canJoin and 1 is message. A
        // repeated key overwrites the earlier value.
        when (reader.selectName(RESPONSE_KEYS)) {
          0 -> canJoin = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSerialProgramDetailQuery.JoinStatus(
        canJoin = canJoin,
        message = message
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetSerialProgramDetailQuery.JoinStatus
    ) {
      writer.name("canJoin")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.canJoin)
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }

	private val RESPONSE_KEYS = listOf("canJoin", "message")
}
