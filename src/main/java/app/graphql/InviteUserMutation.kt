/*
 * Declares the inviteUser mutation, which sends one user id and reads back a nullable Boolean.
 * serializeVariables writes the id through InviteUserMutationAdapter, and the reply is parsed by
 * InviteUserAdapter into Data.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapter.InviteUserAdapter
import app.graphql.adapter.InviteUserMutationAdapter

/**
 * The property id feeds the $id variable, which the document passes as the invitedUser argument;
 * it is unrelated to id(), which returns OPERATION_ID.
 */
data class InviteUserMutation(
    val id: String
) : Mutation<InviteUserMutation.Data> {
    companion object {
        const val OPERATION_ID: String =
                "8d147775d703979927d874bf443c741d5c3638ee5fd0cc23a7d74ad71c49d828"
        val OPERATION_DOCUMENT: String
            get() = "mutation inviteUser(\$id: String!) { inviteUser(invitedUser: \$id) }"

    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        InviteUserMutationAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> =
        InviteUserAdapter.obj()

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()
    override fun name(): String = "inviteUser"

    /**
     * inviteUser is nullable, so a null result stays distinct from false.
     */
    data class Data(
        val inviteUser: Boolean?
    ) : Mutation.Data
}
