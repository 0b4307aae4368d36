/*
 * Describes one GraphQL mutation that sets the profile gender and reads back the profile id and
 * gender. Apollo calls serializeVariables to write the gender variable through GenderInputAdapter.
 * It sends document() or id(), then parses the response with the adapter from adapter() into Data,
 * whose nesting mirrors the selection set.
 */
package app.graphql

import app.graphql.adapter.EditProfileAdapter3
import app.graphql.adapter.GenderInputAdapter
import app.model.Gender2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

data class EditGenderMutation (
    val gender: Optional<Gender2?>
) : Mutation<EditGenderMutation.Data> {

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = GenderInputAdapter.toJson(writer, customScalarAdapters,this)

    override fun adapter() = EditProfileAdapter3.obj()

    override fun id() = "d5ba5157dc448b5c99d573e0bb3f94c49f1e58055a7aa4ad6ede27051d333fa1"

    companion object {
        fun getDocument(): String {
            // The backslash keeps \$gender a literal GraphQL variable rather than a Kotlin string
            // template.
            return "mutation editGender(\$gender: Gender) { editProfile(gender: \$gender) { id gender } }"
        }
    }

    override fun document() = getDocument()

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()
    override fun name() = "editGender"

    data class Data(
        val editProfile: EditProfile
    ) : Mutation.Data

    data class EditProfile (
        val id: String,
        val gender: Gender2?
    )


}
