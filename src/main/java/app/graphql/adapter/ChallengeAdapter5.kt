/*
 * Converts PassiveChallengeDetailQuery.Data to and from JSON. Its one field, getChallenge, is
 * handed to ChallengeDetailsAdapter, wrapped by obj() for the nested object and by nullable() for
 * a JSON null.
 */
package app.graphql.adapter

import app.graphql.PassiveChallengeDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ChallengeAdapter5 : Adapter<PassiveChallengeDetailQuery.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("getChallenge")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PassiveChallengeDetailQuery.Data {
    var getChallenge: PassiveChallengeDetailQuery.GetChallenge? = null
    // Reads keys until selectName returns anything other than 0. If the key never appears,
    // getChallenge stays null and Data is built with null.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> getChallenge = ChallengeDetailsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return PassiveChallengeDetailQuery.Data(
      getChallenge = getChallenge
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PassiveChallengeDetailQuery.Data
  ) {
    // Writes only the name and value and no object braces, so the caller must already have an
    // object open.
    writer.name("getChallenge")
    ChallengeDetailsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.getChallenge)
  }
}
