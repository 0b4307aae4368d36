/*
 * Wraps the editName GraphQL mutation, which sends a required firstName and reads back the
 * profile's id and firstName. The instance holds the variable; serializeVariables writes it
 * through EditNameVariablesAdapter, and adapter() reads the response into Data with
 * EditProfileAdapter7. The query text, name and id are constants in the companion object, exposed
 * through document(), name() and id().
 */
package app.graphql

import app.graphql.adapter.EditProfileAdapter7
import app.graphql.adapter.EditNameVariablesAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class EditNameMutation(
  val firstName: String
) : Mutation<EditNameMutation.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    EditNameVariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = EditProfileAdapter7.obj()

  override fun id(): String = OPERATION_ID

  override fun document(): String = DOCUMENT

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as EditNameMutation

    if (firstName != other.firstName) return false
    return true
  }

  /**
   * Uses only firstName, matching equals, which compares nothing else.
   */
  override fun hashCode(): Int = firstName.hashCode()

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()
  override fun name(): String = OPERATION_NAME

  override fun toString(): String = "EditNameMutation(firstName=$firstName)"

  data class Data(
    val editProfile: EditProfile
  ) : Mutation.Data

  /**
   * Holds only the two fields selected inside editProfile in DOCUMENT; firstName is nullable, so
   * the returned name may be absent even after a successful call.
   */
  data class EditProfile(
    val id: String,
    val firstName: String?
  )

  companion object OperationDocument {
    val DOCUMENT: String = 
      "mutation editName(\$firstName: String!) { editProfile(firstName: \$firstName) { id firstName } }"

    private val OPERATION_NAME: String = "editName"

    private val OPERATION_ID: String =
        "cd788b141798eb6ffbe0bc5e53678e2439594b1707f519972e85855f9039e75b"
  }
}
