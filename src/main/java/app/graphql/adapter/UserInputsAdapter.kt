/*
 * Reads and writes the challenge object of GetChallengeUserInputsQuery, which carries only its
 * userInputs list; each entry object is handled by QuestionInputAdapter.
 */
package app.graphql.adapter

import app.graphql.GetChallengeUserInputsQuery.GetChallenge
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.GetChallengeUserInputsQuery

internal object UserInputsAdapter : Adapter<GetChallenge> {
  private val RESPONSE_NAMES: List<String> = listOf<String>(
    "userInputs",
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetChallenge {
    // Stays null when the response has no userInputs key, and the challenge is then built with a
    // null list.
    var userInputs: List<GetChallengeUserInputsQuery.UserInput?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The outer nullable accepts userInputs: null, and the list keeps null entries as they
        // are, so [null, {...}] becomes a two-element list whose first element is null.
        0 -> userInputs = QuestionInputAdapter.obj().nullable().list().nullable().fromJson(reader,
                customScalarAdapters)
        else -> break
      }
    }
    return GetChallenge(
      userInputs = userInputs
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetChallenge
  ) {
    writer.name("userInputs")
    QuestionInputAdapter.obj().nullable().list().nullable().toJson(writer,
        customScalarAdapters, value.userInputs)
  }
}
