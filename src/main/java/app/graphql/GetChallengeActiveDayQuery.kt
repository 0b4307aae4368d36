package app.graphql

import app.graphql.adapter.ChallengeProgressAdapter2
import app.graphql.adapter.GetChallengeActiveDayQueryVariablesAdapter
import l2.b_2
import l2.d_2
import l2.e0_2
import l2.k_2
import l2.z_2
import p2.g_2

/**
 * Two queries are equal, and hash alike, exactly when their challengeId strings match.
 */
class GetChallengeActiveDayQuery(
  val challengeId: String,
) : e0_2<GetChallengeActiveDayQuery.Data> {
  companion object {
    /**
     * ${'$'} yields a literal dollar sign, because a bare $ followed by a name would start a
     * Kotlin string template rather than a GraphQL variable.
     */
    val OPERATION_DOCUMENT: String
      get() = "query getChallengeActiveDay(${'$'}challengeId: String!) { getChallengeProgress(challengeId: ${'$'}challengeId) { activeDay } }"
  }

  class ChallengeProgress(
    val activeDay: Int?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ChallengeProgress) return false
      if (activeDay != other.activeDay) return false
      return true
    }

    override fun hashCode(): Int {
      // A null activeDay hashes to 0, the same as activeDay = 0; equals still tells the two apart.
      var result = activeDay?.hashCode() ?: 0
      return result
    }

    /**
     * The label uses the response field name getChallengeProgress, not the class name.
     */
    override fun toString(): String = "GetChallengeProgress(activeDay=${activeDay})"
  }

  class Data(
    val challengeProgress: ChallengeProgress?,
  ) : z_2.a_2 {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (challengeProgress != other.challengeProgress) return false
      return true
    }

    override fun hashCode(): Int {
      var result = challengeProgress?.hashCode() ?: 0
      return result
    }

    override fun toString(): String = "Data(getChallengeProgress=${challengeProgress})"
  }

  // Operation document
  override fun d(): String
      = OPERATION_DOCUMENT

  override fun name(): String = "getChallengeActiveDay"

  // Operation id
  override fun c(): String = "fd1f6af50b9ca9ec5ed6cb3e144cde3a0389e7e99e5d895dd9f5afe2b8b3dfc4"

  // Writes the operation variables
  override fun a(writer: g_2,
      customScalarAdapters: k_2) {
    GetChallengeActiveDayQueryVariablesAdapter.writeVariables(writer, customScalarAdapters, this)
  }

  // Response adapter
  override fun b(): b_2<Data> = d_2.d(ChallengeProgressAdapter2, false, 1, null)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetChallengeActiveDayQuery) return false
    if (challengeId != other.challengeId) return false
    return true
  }

  override fun hashCode(): Int {
    var result = challengeId.hashCode()
    return result
  }

  override fun toString(): String = "GetChallengeActiveDayQuery(challengeId=${challengeId})"
}
