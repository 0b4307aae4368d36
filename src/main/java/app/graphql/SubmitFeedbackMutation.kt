/*
 * Describes the mutation that sends user feedback text with an optional title and gets back only a
 * Boolean result. serializeVariables passes both values to FeedbackInputAdapter, and Apollo sends
 * the text from FeedbackDocument. SubmitFeedbackAdapter reads the reply into FeedbackData.
 */
package app.graphql

import app.graphql.adapter.FeedbackInputAdapter
import app.graphql.adapter.SubmitFeedbackAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * feedback is required to match String! in the document. title is Optional, so it can be left out
 * (Optional.Absent) or sent, null included.
 */
data class SubmitFeedbackMutation(
    val feedback: String,
    val title: Optional<String?>,
) : Mutation<SubmitFeedbackMutation.FeedbackData> {
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        FeedbackInputAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<FeedbackData> = SubmitFeedbackAdapter.obj()

    override fun id(): String = "f432fbb4ef6fca43a6108a2b457f65ad16becedace4bffab2af44b97a9f3133c"

    override fun document(): String = FeedbackDocument.document()

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()
    override fun name(): String = "submitFeedback"

    /**
     * submitFeedback is nullable, so null is a possible result as well as true and false.
     */
    data class FeedbackData(
        val submitFeedback: Boolean?,
    ) : Mutation.Data {
        override fun toString(): String = "Data(submitFeedback=$submitFeedback)"
    }

    object FeedbackDocument {
        fun document(): String =
            "mutation submitFeedback(\$feedback: String!, \$title: String) { submitFeedback(feedback: \$feedback, title: \$title) }"
    }
}
