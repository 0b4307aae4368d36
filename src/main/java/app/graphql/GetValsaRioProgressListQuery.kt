package app.graphql

import app.graphql.adapter.ValsaRioProgressListDataAdapter
import l2.b_2
import l2.d_2
import l2.e0_2
import l2.k_2
import l2.z_2
import p2.g_2

class GetValsaRioProgressListQuery : e0_2 {
  /**
   * Writes nothing because the query declares no variables.
   */
  override fun a(writer: g_2, customScalarAdapters: k_2) {
  }

  override fun b(): b_2 =
    d_2.d(ValsaRioProgressListDataAdapter, false, 1, null)

  override fun c(): String =
    "e538f27a14593785bf33654bbace8b29e73f3367dc077f921113a873d6ffa54f"

  override fun d(): String = queryText

  // The query has no variables, so all instances are equal.
  override fun equals(other: Any?): Boolean =
    other != null && other::class == GetValsaRioProgressListQuery::class

  /**
   * Matches equals: every instance gets the same hash.
   */
  override fun hashCode(): Int = GetValsaRioProgressListQuery::class.hashCode()

  override fun name(): String = "getValsaRioProgressList"

  /**
   * Typed Any? since the field has no sub-selection; it holds whatever scalar value comes back.
   */
  data class Data(
    val getValsaRioProgressList: Any?
  ) : z_2.a_2

  companion object Companion {
    val queryText: String
      get() = "query getValsaRioProgressList { getValsaRioProgressList }"
  }
}
