/*
 * Adapts ChallengeType for Apollo as a plain JSON string, using fromRawValue when reading and the
 * rawValue property when writing.
 */
package app.adapter

import app.model.ChallengeType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object OrderByAdapter : Adapter<ChallengeType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChallengeType {
    // A null in the response makes the !! throw, so this adapter fits only non-null fields.
    val rawValue = reader.nextString()!!
    return ChallengeType.fromRawValue(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ChallengeType,
  ) {
    writer.value(value.rawValue)
  }
}
