/*
 * Converts the challenge and progress pair of the archived life query between JSON and its model
 * object. fromJson fills local variables as named fields arrive in any order, then builds the
 * object. toJson writes the same two keys in a fixed order through the same nested adapter, so the
 * two directions match.
 */
package app.graphql.adapter

import app.graphql.ArchivedLifeQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object ChallengeProgressAdapter5 : Adapter<ArchivedLifeQuery.ChallengeProgress> {
  /**
   * Order matters: selectName returns a position in this list, and the when branches in fromJson
   * are keyed by those positions.
   */
  public val RESPONSE_NAMES: List<String> = listOf("challenge", "progress")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ArchivedLifeQuery.ChallengeProgress {
    var challenge: ArchivedLifeQuery.ChallengeRef? = null
    var progress: Int? = null

    // Unlisted keys never reach a branch, and the loop ends once selectName yields anything other
    // than 0 or 1.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) asks the wrapper to buffer the nested object before handing it to
        // TypenameWrapperAdapter3, so its fields can be read in any order.
        0 -> challenge = TypenameWrapperAdapter3.obj(true)
            .fromJson(reader, customScalarAdapters)
        1 -> progress = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both fields are required: if either key was missing or null, the !! throws
    // NullPointerException instead of building a partial object.
    return ArchivedLifeQuery.ChallengeProgress(
      challenge = challenge!!,
      progress = progress!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ArchivedLifeQuery.ChallengeProgress,
  ) {
    writer.name("challenge")
    TypenameWrapperAdapter3.obj(true).toJson(writer, customScalarAdapters, value.challenge)
    writer.name("progress")
    IntAdapter.toJson(writer, customScalarAdapters, value.progress)
  }
}
