/*
 * Describes the user-registration GraphQL mutation for an Apollo Kotlin client and the types its
 * response is read into. The constructor values become the operation's variables, which
 * SignUpInputAdapter writes out from this instance. The server's reply is read by an adapter built
 * from RegisterAdapter into Data, whose nested classes follow the query's selection set. The
 * operation id, text and name are fixed strings in the companion object.
 */
package app.graphql

import app.graphql.adapter.RegisterAdapter
import app.graphql.adapter.SignUpInputAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Optional lets a caller tell an omitted argument apart from an explicit null, which a plain
 * nullable parameter cannot. The non-Optional values are always present as variables.
 */
data class RegisterUserMutation(
  val email: String,
  val password: String,
  val firstName: String,
  val lastName: String,
  val fcmId: Optional<String?>,
  val invitedBy: Optional<String?>,
  val freebieMail: Optional<String?>,
  val utmSource: Optional<String?>,
  val utmCampaign: Optional<String?>,
  val utmValue: Optional<String?>,
  val promoCode: Optional<String?>,
  val isAgreementAccepted: Boolean,
) : Mutation<RegisterUserMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * The root is a field named "data" of type Mutation with no sub-selections attached here.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()
  override fun name(): String = OPERATION_NAME

  /**
   * Variable serialization is delegated entirely, so a renamed constructor field must also change
   * in SignUpInputAdapter.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SignUpInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = RegisterAdapter.obj()

  /**
   * register is nullable, so a reply with no register result can still be read into Data.
   */
  data class Data(
    val register: Register?,
  ) : Mutation.Data

  data class Register(
    val token: String,
    val user: User,
    val isNewUser: Boolean,
  )

  data class User(
    val id: String,
    val firstName: String?,
    val isFreebie: Boolean?,
    val lastName: String?,
    val createdAt: String?,
    val profilePhoto: String?,
    val email: String,
    val simultaneousValsaRioLimit: Int?,
    val simultaneousMajorChallengeLimit: Int?,
    val status: String?,
    val fcmIds: List<String>?,
    val goalPriorities: List<GoalPriority>?,
    val corporation: Corporation?,
  )

  data class GoalPriority(
    val id: String,
    val goal: Goal?,
    val priority: Int?,
  )

  data class Goal(
    val id: String,
    val name: String?,
  )

  data class Corporation(
    val id: String,
    val name: String?,
  )

  companion object {
    const val OPERATION_ID: String =
      "729dad8a0a5b5690a1569ea77d660f2c172779372f19588d26e4dc2a12ff459f"

    /**
     * The getter rebuilds the text on every call. Its utm_source, utm_campaign and utm_value
     * arguments are bound from camelCase variables.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation RegisterUser(\$email: String!, \$password: String!, \$firstName: String!, \$lastName: String!, \$fcmId: String, \$invitedBy: String, \$freebieMail: String, \$utmSource: String, \$utmCampaign: String, \$utmValue: String, \$promoCode: String, \$isAgreementAccepted: Boolean!) { register(email: \$email, password: \$password, firstName: \$firstName, lastName: \$lastName, fcmId: \$fcmId, invitedBy: \$invitedBy, freebieMail: \$freebieMail, utm_source: \$utmSource, utm_campaign: \$utmCampaign, utm_value: \$utmValue, promoCode: \$promoCode, isAgreementAccepted: \$isAgreementAccepted) { token user { id firstName isFreebie lastName createdAt profilePhoto email isFreebie simultaneousValsaRioLimit simultaneousMajorChallengeLimit status fcmIds goalPriorities { id goal { id name } priority } corporation { id name } } isNewUser } }"

    /**
     * Must equal the operation name inside OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "RegisterUser"
  }
}
