/*
 * Builds the request for a GraphQL mutation that records a user's reply to one user input of a
 * challenge. The four constructor properties become the operation variables, which
 * ReplyInputAdapter writes in serializeVariables. ReplyUserInputAdapter reads the response into
 * Data, which carries only the id of the stored reply.
 */
package app.graphql

import app.graphql.adapter.ReplyInputAdapter
import app.graphql.adapter.ReplyUserInputAdapter
import app.model.UserInputReplyInput
import app.model.UserInputReplyType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * All four properties are non-null, to match the four ! variables declared in DOCUMENT. The type
 * and reply properties use the schema types UserInputReplyType and UserInputReplyInput.
 */
data class SetReplyUserInputMutation(
    val id: String,
    val inputId: String,
    val type: UserInputReplyType,
    val reply: UserInputReplyInput
) : Mutation<SetReplyUserInputMutation.Data> {

    override fun document() = DOCUMENT
    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()
    override fun name() = "setReplyUserInput"
    override fun id() = "a873ef7b6d8a55d5d7e5db5bcf184229415a1309f56518da3f0b76421423daf1"
    override fun adapter(): Adapter<Data> = ReplyUserInputAdapter.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        // ReplyInputAdapter, not ReplyUserInputAdapter, writes the variables. The latter is used
        // only to parse the response.
        ReplyInputAdapter.toJson(writer, customScalarAdapters, this)
    }

    data class Data(val replyUserInput: ReplyUserInput?) : Mutation.Data

    data class ReplyUserInput(val id: String?)

    companion object {
        /**
         * The Kotlin names are mapped to the field arguments: id to challengeId, inputId to
         * userInputId, while type and reply keep their own names.
         */
        val DOCUMENT: String
            get() = "mutation setReplyUserInput(\$id: String!, \$inputId: String!, \$type: UserInputReplyType!, \$reply: UserInputReplyInput!) { replyUserInput(challengeId: \$id, userInputId: \$inputId, type: \$type, reply: \$reply) { id } }"
    }

}
