package app.graphql

import app.graphql.adapter.ChallengeProgressListAdapter
import l2.b_2
import l2.d_2
import l2.e0_2
import l2.k_2
import l2.z_2
import p2.g_2

/**
 * Takes no variables, so every instance equals every other and all share one hash code.
 */
class GetChallengeProgressListQuery : e0_2 {
  // No variables to serialize
  override fun a(writer: g_2, customScalarAdapters: k_2) {
  }

  // Adapter for the response data
  override fun b(): b_2 = d_2.d(ChallengeProgressListAdapter, false)

  // Operation hash
  override fun c(): String =
      "dcc6b9d67ec02257771b2525e0d6efe74f206b75d688ac5e21e1de34c6b7d732"

  // Operation document
  override fun d(): String = document()

  override fun equals(`other`: Any?): Boolean = `other` != null && `other`::class ==
      GetChallengeProgressListQuery::class

  override fun hashCode(): Int = GetChallengeProgressListQuery::class.hashCode()

  override fun name(): String = "getChallengeProgressList"

  /**
   * document() selects no subfields, so the value is kept untyped as Any?.
   */
  class Data(
    val challengeProgressList: Any?,
  ) : z_2.a_2 {
    override fun equals(`other`: Any?): Boolean {
      if (this === `other`) return true

      if (`other` !is Data) return false
      if (this.challengeProgressList != `other`.challengeProgressList) return false

      return true
    }

    /**
     * Any?.hashCode() returns 0 for null, so no explicit null check is needed.
     */
    override fun hashCode(): Int = challengeProgressList.hashCode()

    override fun toString(): String = "Data(getChallengeProgressList=$challengeProgressList)"
  }

  companion object {
    fun document(): String =
        "query getChallengeProgressList { getChallengeProgressList }"
  }
}
