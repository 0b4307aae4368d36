/*
 * Sends the editIsOver18 mutation, which sets the over18 flag on the profile and reads back the
 * profile's id and over18. The over18 constructor value is written as the only variable by
 * EditIsOver18MutationAdapter. The reply is parsed through EditProfileAdapter5 into Data.
 */
package app.graphql

import app.graphql.adapter.EditIsOver18MutationAdapter
import app.graphql.adapter.EditProfileAdapter5
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter

data class EditIsOver18Mutation(
    val over18: Boolean
) : Mutation<EditIsOver18Mutation.Data> {
    override fun id(): String = "ead2228131d9b465c5a7a0d7b8ebea17b0a0bc1a946634711464dc495eda2880"

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()
    override fun name(): String = "editIsOver18"

    override fun document(): String = document

    /**
     * The reply is parsed by EditProfileAdapter5, so the fields that adapter fills must stay in
     * line with the selection set in document.
     */
    override fun adapter(): Adapter<Data> = EditProfileAdapter5.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        EditIsOver18MutationAdapter.toJson(writer, customScalarAdapters, this)
    }

    data class Data(
        val editProfile: EditProfile
    ) : Mutation.Data

    /**
     * over18 is nullable here even though the variable sent is Boolean!, so a reply may carry null
     * for it.
     */
    data class EditProfile(
        val id: String,
        val over18: Boolean?
    )

    companion object {
        val document: String
            get() = "mutation editIsOver18(\$over18: Boolean!) { editProfile(over18: \$over18) { id over18 } }"
    }
}
