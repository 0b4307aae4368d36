/*
 * Converts ChallengeProgressionStatus values to and from single JSON strings for Apollo, reading
 * through fromRawValue and writing the rawValue property back out.
 */
package app.adapter

import app.model.ChallengeProgressionStatus
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DirectionAdapter : Adapter<ChallengeProgressionStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChallengeProgressionStatus {
    // The !! throws a NullPointerException when the JSON holds null, so this adapter suits only
    // non-null fields.
    val rawValue = reader.nextString()!!
    return ChallengeProgressionStatus.fromRawValue(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ChallengeProgressionStatus,
  ) {
    writer.value(value.rawValue)
  }
}
