/*
 * Describes the mutation that submits the onboarding quiz answers and gets back a single Boolean.
 * serializeVariables writes answers through SubmitOnboardQuizInputAdapter, and Apollo sends the
 * text from QuizDocument. SubmitOnboardSurveyDataAdapter reads the reply into QuizData.
 */
package app.graphql

import app.graphql.adapter.SubmitOnboardQuizInputAdapter
import app.graphql.adapter.SubmitOnboardSurveyDataAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * answers maps to [String!]!, so neither the list nor any entry may be null. An empty list is
 * still a valid value for that type.
 */
data class SubmitOnboardQuizMutation(
    val answers: List<String>,
) : Mutation<SubmitOnboardQuizMutation.QuizData> {
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        SubmitOnboardQuizInputAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<QuizData> = SubmitOnboardSurveyDataAdapter.obj()

    override fun id(): String = "7b1958e339576195f4e9a980af840efc025a802f6df2cde63a89108923628419"

    override fun document(): String = QuizDocument.document()

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()
    override fun name(): String = "submitOnboardQuiz"

    data class QuizData(
        val submitOnboardSurvey: Boolean?,
    ) : Mutation.Data {
        override fun toString(): String = "Data(submitOnboardSurvey=$submitOnboardSurvey)"
    }

    object QuizDocument {
        /**
         * The operation is named submitOnboardQuiz, but it calls the submitOnboardSurvey field and
         * passes answers as that field's answerID argument.
         */
        fun document(): String =
            "mutation submitOnboardQuiz(\$answers: [String!]!) { submitOnboardSurvey(answerID: \$answers) }"
    }
}
