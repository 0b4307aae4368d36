package app.graphql

import app.graphql.adapter.ChallengeQueryAdapter2
import app.graphql.adapter.GetChallengeUserInputsQueryAdapter
import app.model.UserInputType
import l2.b_2
import l2.d
import l2.e0_2
import l2.k_2
import l2.z_2
import p2.g_2

/**
 * challengeId is sent as $challengeId into getChallenge(id:), which the document types as a
 * non-null String!.
 */
data class GetChallengeUserInputsQuery(val challengeId: String) : e0_2<GetChallengeUserInputsQuery.Data> {
  override fun c(): String = OPERATION_ID

  override fun d(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun a(writer: g_2, customScalarAdapters: k_2) {
    GetChallengeUserInputsQueryAdapter.write(writer, customScalarAdapters, this)
  }

  // Adapter that reads the response data, built with the default arguments
  override fun b(): b_2<Data> = ChallengeQueryAdapter2.d()

  data class Data(public val getChallenge: GetChallenge?) : z_2.a_2

  /**
   * Both the list and each entry may be null, so readers must check both levels.
   */
  data class GetChallenge(public val userInputs: List<UserInput?>?)

  /**
   * The fields mirror the document's selection. type is read as UserInputType rather than a raw
   * string.
   */
  data class UserInput(
    public val id: String?,
    public val name: String?,
    public val inputId: String?,
    public val type: UserInputType?,
    public val question: String?,
    public val placeholder: String?,
    public val defaultValue: String?,
  )

  companion object {
    public const val OPERATION_ID: String =
        "87827624086f14552541029f1028741933b402dd64e5ab4f57448c3b34f086db"

    public val OPERATION_DOCUMENT: String =
        "query getChallengeUserInputs(\$challengeId: String!) { getChallenge(id: \$challengeId) { userInputs { id name inputId type question placeholder defaultValue } } }"

    public const val OPERATION_NAME: String = "getChallengeUserInputs"
  }
}
