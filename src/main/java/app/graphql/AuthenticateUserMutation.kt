/*
 * Defines an Apollo GraphQL mutation that sends an email, password and fcmId and gets back a
 * token, a user profile and a new-user flag. The constructor properties are the variables:
 * serializeVariables hands the whole object to AuthInputAdapter, which writes them as JSON.
 * document() supplies the query text, and adapter() parses the response into Data. The nested data
 * classes mirror the query's selection set.
 */
package app.graphql

import app.graphql.adapter.AuthInputAdapter
import app.graphql.adapter.AuthenticateDataAdapter
import app.model.Gender2
import app.model.MeasurementType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * All three variables are non-null, matching their String! declarations in the query text.
 */
data class AuthenticateUserMutation(
  val email: String,
  val password: String,
  val fcmId: String,
) : Mutation<AuthenticateUserMutation.Data> {
  /**
   * authenticate is nullable, so a response whose authenticate field is null still parses into a
   * Data.
   */
  data class Data(
    val authenticate: Authenticate?,
  ) : Mutation.Data

  data class Authenticate(
    val token: String,
    val user: User,
    val isNewUser: Boolean,
  )

  /**
   * Only id and email are non-null. In goalPriorities both the list and each element may be null,
   * as may each element's goal.
   */
  data class User(
    val id: String,
    val firstName: String?,
    val lastName: String?,
    val createdAt: String?,
    val profilePhoto: String?,
    val email: String,
    val age: String?,
    val type: String?,
    val role: String?,
    val birthYear: Int?,
    val weight: String?,
    val height: String?,
    val measurementUnit: MeasurementType?,
    val gender: Gender2?,
    val fcmIds: List<String>?,
    val confirmedGuest: Boolean?,
    val goalPriorities: List<GoalPriority?>?,
    val corporation: Corporation?,
    val isAgreementAccepted: Boolean?,
  )

  data class GoalPriority(
    val goal: Goal?,
  )

  /**
   * en_name keeps its snake_case spelling because it matches the selected field name in the query.
   */
  data class Goal(
    val id: String,
    val name: String?,
    val en_name: String?,
  )

  data class Corporation(
    val name: String?,
  )

  companion object {
    const val OPERATION_ID: String = "8b73a7eb7f90867ccc8c7f4d6bfaf882b84734dc0705904dbc9e3b78355c8b2f"

    /**
     * The minimized GraphQL document sent to the server.
     * The un-minimized version is:
     *
     * mutation AuthenticateUser($email: String!, $password: String!, $fcmId: String!) {
     *   authenticate(
     *     email: $email,
     *     password: $password,
     *     fcmId: $fcmId
     *   ) {
     *     token
     *     user {
     *       id
     *       firstName
     *       lastName
     *       createdAt
     *       profilePhoto
     *       email
     *       age
     *       type
     *       role
     *       birthYear
     *       weight
     *       height
     *       measurementUnit
     *       gender
     *       fcmIds
     *       confirmedGuest
     *       goalPriorities {
     *         goal {
     *           id
     *           name
     *           en_name
     *         }
     *       }
     *       corporation {
     *         name
     *       }
     *       isAgreementAccepted
     *     }
     *     isNewUser
     *   }
     * }
     */
    fun query(): String = "mutation AuthenticateUser(\$email: String!, \$password: String!, \$fcmId: String!) { authenticate(email: \$email, password: \$password, fcmId: \$fcmId) { token user { id firstName lastName createdAt profilePhoto email age type role birthYear weight height measurementUnit gender fcmIds confirmedGuest goalPriorities { goal { id name en_name } } corporation { name } isAgreementAccepted } isNewUser } }"
  }

  /**
   * Returns the fixed OPERATION_ID constant, so the value is the same whatever the variables hold.
   */
  override fun id(): String = OPERATION_ID

  /**
   * The document holds no values; email, password and fcmId travel separately through
   * serializeVariables.
   */
  override fun document(): String = query()

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()
  override fun name(): String = "AuthenticateUser"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The JSON names written here come from AuthInputAdapter. They must match $email, $password
    // and $fcmId, or the server will see the required variables as missing.
    AuthInputAdapter.adapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps AuthenticateDataAdapter as an object adapter, so the response's data object is
   * read into Data.
   */
  override fun adapter(): com.apollographql.apollo3.api.Adapter<Data> = AuthenticateDataAdapter.obj()

}
