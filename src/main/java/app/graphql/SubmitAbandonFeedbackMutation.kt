/*
 * Defines the submitAbandonFeedback GraphQL mutation for the Apollo client, sending one
 * question-and-answer pair for a challenge and user. The four String properties are the variables,
 * written by ChallengeAnswerInputAdapter. SubmitAbandonFeedbackAdapter reads back only the id
 * field of the result.
 */
package app.graphql

import app.graphql.adapter.ChallengeAnswerInputAdapter
import app.graphql.adapter.SubmitAbandonFeedbackAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * mutation submitAbandonFeedback(
$question: String!,
$answer: String!,
$challengeId: String!,
$userId: String!
) {
submitAbandonFeedback(question: $question, answer: $answer, challengeId: $challengeId, userId: $userId) {
id
}
}
 */
data class SubmitAbandonFeedbackMutation(val question : String, val answer : String, val challengeId : String, val userId : String):Mutation<SubmitAbandonFeedbackMutation.Data>{
/**
 * Passes this so the adapter reads all four properties; their names must match the $question,
 * $answer, $challengeId and $userId variables declared in getDocument.
 */
override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = ChallengeAnswerInputAdapter.toJson(writer, customScalarAdapters,this)

override fun adapter(): Adapter<Data> = SubmitAbandonFeedbackAdapter.obj()

override fun id(): String = "b49e6deec20418cea8f443af736da6b97a37f9fc6092318819fbc162aca64cb9"

override fun document(): String = getDocument()

override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()
override fun name(): String = "submitAbandonFeedback"

companion object {
fun getDocument() = "mutation submitAbandonFeedback(\$question: String!, \$answer: String!, \$challengeId: String!, \$userId: String!) {" +
" submitAbandonFeedback(question: \$question, answer: \$answer, challengeId: \$challengeId, userId: \$userId) { id } }"
}

/**
 * Both submitAbandonFeedback and its id are nullable, so callers must handle null at both levels.
 */
data class Data(val submitAbandonFeedback:SubmitAbandonFeedback?):Mutation.Data
data class SubmitAbandonFeedback(val id:String?)
}
