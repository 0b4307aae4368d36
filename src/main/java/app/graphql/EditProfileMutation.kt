/*
 * Defines the EditProfile GraphQL mutation for the Apollo client. The two constructor properties
 * are the operation's variables, and serializeVariables hands them to UserInputAdapter. adapter()
 * returns EditProfileAdapter8, which parses the response into the nested Data, EditProfile,
 * GoalPriority and Goal classes. The query text from getDocument, the name from name() and the
 * fixed id string together identify the operation.
 */
package app.graphql

import app.graphql.adapter.EditProfileAdapter8
import app.graphql.adapter.UserInputAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter
import app.model.UserGoalPriorityInput

data class EditProfileMutation(
    val firstName: String,
    val goalPriorities: Optional<List<UserGoalPriorityInput?>?>,
): Mutation<EditProfileMutation.Data> {
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        UserInputAdapter.write(writer, customScalarAdapters, this)
    }
    /**
     * obj() wraps the field adapter so it reads the response's JSON object; the classes below
     * mirror the selection set in getDocument, so keep the two matched when adding or removing
     * fields.
     */
    override fun adapter(): Adapter<Data> =
        EditProfileAdapter8.obj()

    override fun id(): String = "719067045d92f50fa5ee4c614b814a06bc6650547cf6d1973698ac4312949355"

    override fun document(): String = getDocument()

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()
    override fun name(): String = "EditProfile"

    companion object {
        fun getDocument() = "mutation EditProfile(\$firstName: String!, \$goalPriorities: [UserGoalPriorityInput])" +
                " { editProfile(firstName: \$firstName, goalPriorities: \$goalPriorities) {" +
                " __typename id firstName lastName createdAt profilePhoto email role status" +
                " goalPriorities { __typename id goal { __typename id name } } } }"
    }

    /**
     * editProfile and email are the non-nullable fields of the result, while goalPriorities, its
     * list items and each goal may all be null.
     */
    data class Data(val editProfile: EditProfile
    ): Mutation.Data

    data class EditProfile(
        val __typename: String,
        val id: String,
        val firstName: String?,
        val lastName: String?,
        val createdAt: String?,
        val profilePhoto: String?,
        val email: String,
        val role: String?,
        val status: String?,
        val goalPriorities: List<GoalPriority?>?
    )

    data class GoalPriority(
        val __typename: String,
        val id: String,
        val goal: Goal?
    )

    data class Goal(
        val __typename: String,
        val id: String,
        val name: String?
    )


}
