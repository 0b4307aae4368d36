package app.graphql

import app.graphql.adapter.RegisterAdapter
import app.graphql.adapter.SignUpInputAdapter
import l2.b0_2
import l2.b_2
import l2.d_2
import l2.k_2
import l2.w_2
import l2.z_2
import p2.g_2

/**
 * Email, password, names and isAgreementAccepted match the non-null String! and Boolean! variables
 * in OPERATION_DOCUMENT, so they must always be set; the b0_2-wrapped fields back the optional
 * variables.
 */
data class RegisterUserMutation(
  val email: String,
  val password: String,
  val firstName: String,
  val lastName: String,
  val fcmId: b0_2<String?>,
  val invitedBy: b0_2<String?>,
  val freebieMail: b0_2<String?>,
  val utmSource: b0_2<String?>,
  val utmCampaign: b0_2<String?>,
  val utmValue: b0_2<String?>,
  val promoCode: b0_2<String?>,
  val isAgreementAccepted: Boolean,
) : w_2<RegisterUserMutation.Data> {
  override fun c(): String = OPERATION_ID

  override fun d(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun a(writer: g_2, customScalarAdapters: k_2) {
    // Writes this instance's fields as the operation's variables, so any added property also needs
    // handling in SignUpInputAdapter.
    SignUpInputAdapter.write(writer, customScalarAdapters, this)
  }

  override fun b(): b_2<Data> = d_2.d(RegisterAdapter, false, 1, null)

  data class Data(
    val register: Register?,
  ) : z_2.a_2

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

    val OPERATION_DOCUMENT: String
      get() = "mutation RegisterUser(\$email: String!, \$password: String!, \$firstName: String!, \$lastName: String!, \$fcmId: String, \$invitedBy: String, \$freebieMail: String, \$utmSource: String, \$utmCampaign: String, \$utmValue: String, \$promoCode: String, \$isAgreementAccepted: Boolean!) { register(email: \$email, password: \$password, firstName: \$firstName, lastName: \$lastName, fcmId: \$fcmId, invitedBy: \$invitedBy, freebieMail: \$freebieMail, utm_source: \$utmSource, utm_campaign: \$utmCampaign, utm_value: \$utmValue, promoCode: \$promoCode, isAgreementAccepted: \$isAgreementAccepted) { token user { id firstName isFreebie lastName createdAt profilePhoto email isFreebie simultaneousValsaRioLimit simultaneousMajorChallengeLimit status fcmIds goalPriorities { id goal { id name } priority } corporation { id name } } isNewUser } }"

    const val OPERATION_NAME: String = "RegisterUser"
  }
}
