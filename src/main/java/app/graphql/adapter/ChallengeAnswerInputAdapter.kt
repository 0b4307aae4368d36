/*
 * Serializes a SubmitAbandonFeedbackMutation as a GraphQL input value: four string fields are
 * written out, and reading one back is never supported.
 */
package app.graphql.adapter

import app.graphql.SubmitAbandonFeedbackMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ChallengeAnswerInputAdapter : Adapter<SubmitAbandonFeedbackMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SubmitAbandonFeedbackMutation {
    // Input values only travel outward, so any attempt to parse one fails at once with this
    // exception.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SubmitAbandonFeedbackMutation
  ) {
    // Fields go out in a fixed order: question, answer, challengeId, userId. No braces are written
    // here, so an object must already be open on the writer.
    writer.name("question")
    StringAdapter.toJson(writer, customScalarAdapters, value.question)
    writer.name("answer")
    StringAdapter.toJson(writer, customScalarAdapters, value.answer)
    writer.name("challengeId")
    StringAdapter.toJson(writer, customScalarAdapters, value.challengeId)
    writer.name("userId")
    StringAdapter.toJson(writer, customScalarAdapters, value.userId)
  }
}
