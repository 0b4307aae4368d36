/*
 * Reads and writes the top-level data of the extend challenge mutation, which holds one field,
 * extendChallenge. ActiveDayAdapter3 handles the nested object through obj().nullable(), so a JSON
 * null becomes a null extendChallenge, and toJson writes null back in that case.
 */
package app.graphql.adapter

import app.graphql.ExtendChallengeMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ExtendChallengeAdapter : Adapter<ExtendChallengeMutation.Data> {
  private val RESPONSE_NAMES = listOf("extendChallenge")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ExtendChallengeMutation.Data {
    var extendChallenge: ExtendChallengeMutation.ExtendChallenge? = null

    // The loop keeps reading until selectName gives no index in RESPONSE_NAMES, and the data is
    // then built from whatever was read, so a missing key leaves the field null.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> extendChallenge = ActiveDayAdapter3.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }

    return ExtendChallengeMutation.Data(
        extendChallenge = extendChallenge
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ExtendChallengeMutation.Data
  ) {
    writer.name("extendChallenge")
    ActiveDayAdapter3.obj().nullable().toJson(writer, customScalarAdapters,
        value.extendChallenge)
  }
}
