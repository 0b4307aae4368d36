/*
 * Converts the data of the active challenge detail query, whose one field getChallenge is an
 * optional object handled by ProgramAdapter6. fromJson loops until selectName stops matching and
 * then builds Data. toJson writes the same key back.
 */
package app.graphql.adapter

import app.graphql.GetActiveChallengeDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object GetChallengeAdapter2 : Adapter<GetActiveChallengeDetailQuery.Data> {
  public val RESPONSE_NAMES: List<String> = listOf("getChallenge")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetActiveChallengeDetailQuery.Data {
    var challenge: GetActiveChallengeDetailQuery.GetChallenge? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // nullable() turns a JSON null into a null challenge instead of passing it on to
        // ProgramAdapter6.
        0 -> challenge = ProgramAdapter6.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A response without the key also yields null, since nothing checks for presence.
    return GetActiveChallengeDetailQuery.Data(
      getChallenge = challenge
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetActiveChallengeDetailQuery.Data,
  ) {
    writer.name("getChallenge")
    // Writes the key even when the value is null, emitting JSON null.
    ProgramAdapter6.obj().nullable().toJson(writer, customScalarAdapters, value.getChallenge)

  }
}
