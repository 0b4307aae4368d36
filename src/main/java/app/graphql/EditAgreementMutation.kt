/*
 * Declares the editAgreement mutation, which sends one Boolean variable and reads back the id of
 * the edited profile. The runtime writes the variable through serializeVariables, sends either the
 * text from document() or the identifier from id(), and parses the reply with the adapter from
 * adapter() into Data holding EditProfile.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapter.EditAgreementMutationAdapter
import app.graphql.adapter.EditProfileAdapter2

data class EditAgreementMutation(
    val isAgreementAccepted: Boolean
) : Mutation<EditAgreementMutation.Data> {
    companion object {
        const val OPERATION_ID: String =
                "d857270c0fc2ff25041adff981f3100fd5eae7027e476332ec0cb47afcab5841"
        /**
         * The backslash keeps \$isAgreementAccepted a literal GraphQL variable instead of a Kotlin
         * string template.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation editAgreement(\$isAgreementAccepted: Boolean!) { editProfile(isAgreementAccepted: \$isAgreementAccepted) { id } }"

    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        EditAgreementMutationAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the object adapter so it can be returned as Adapter<Data>.
     */
    override fun adapter(): Adapter<Data> =
        EditProfileAdapter2.obj()

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()
    override fun name(): String = "editAgreement"

    data class EditProfile(
        val id: String
    )

    /**
     * editProfile and its id are declared non-null, unlike the nullable result fields of the other
     * operations here.
     */
    data class Data(
        val editProfile: EditProfile
    ) : Mutation.Data
}
