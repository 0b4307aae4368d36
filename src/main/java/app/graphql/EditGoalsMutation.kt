/*
 * Describes the GraphQL mutation that replaces the profile's goal priorities and reads back only
 * the profile id. GoalInputAdapter3 writes the goal variable and EditProfileAdapter4 parses the
 * response into Data, following the same path as the other mutations here.
 */
package app.graphql

import app.model.UserGoalPriorityInput
import app.graphql.adapter.EditProfileAdapter4
import app.graphql.adapter.GoalInputAdapter3
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

data class EditGoalsMutation (
    val goal: Optional<List<UserGoalPriorityInput?>?>
) : Mutation<EditGoalsMutation.Data> {

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = GoalInputAdapter3.toJson(writer, customScalarAdapters, this)

    override fun adapter() = EditProfileAdapter4.obj()

    override fun id() = "ce0e8e7a391e2483aa9ab48e2df3a2d89416cae32e17defc9e59bd7bbf23540e"

    companion object {
        fun getDocument(): String {
            // The variable is named goal but binds to the goalPriorities argument, so renaming one
            // does not rename the other.
            return "mutation editGoals(\$goal: [UserGoalPriorityInput]) { editProfile(goalPriorities: \$goal) { id } }"
        }
    }

    override fun document() = getDocument()

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()
    override fun name() = "editGoals"

    data class Data(
        val editProfile: EditProfile
    ) : Mutation.Data

    data class EditProfile (
        val id: String
    )
}
