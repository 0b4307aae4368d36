package app.graphql

import app.graphql.adapter.ValsaRioCountLimitStatusAdapter
import l2.b_2
import l2.d
import l2.e0_2
import l2.k_2
import l2.z_2
import p2.g_2

/**
 * Takes no variables, so equality and hashCode depend only on the class.
 */
class ValsaRioCountLimitStatusQuery : e0_2<ValsaRioCountLimitStatusQuery.Data> {

  // The query takes no variables.
  override fun a(writer: g_2, customScalarAdapters: k_2) {
  }

  override fun b(): b_2<Data> = ValsaRioCountLimitStatusAdapter.d()

  override fun c(): String =
    "0fe5be87f56c68eacb5b223891b1603a84dd88a82d0e62874bb9a28974c93b55"

  override fun d(): String = DOCUMENT


  override fun equals(other: Any?): Boolean = other != null && other::class == ValsaRioCountLimitStatusQuery::class

  override fun hashCode(): Int = ValsaRioCountLimitStatusQuery::class.hashCode()


  class Data(
    val valsaRioCountLimitStatus: Boolean?
  ) : z_2.a_2 {
    override fun equals(other: Any?): Boolean =
      other is Data &&
          this.valsaRioCountLimitStatus == other.valsaRioCountLimitStatus

    // A null status hashes to 0. On the JVM, true and false hash to 1231 and 1237.
    override fun hashCode(): Int = valsaRioCountLimitStatus.hashCode()

    override fun toString(): String = "Data(getValsaRioCountLimitStatus=$valsaRioCountLimitStatus)"
  }


  /**
   * Must match the operation name in DOCUMENT, including the lowercase leading "g".
   */
  override fun name(): String = "getValsaRioCountLimitStatus"

  companion object {
    /**
     * Selects one scalar field, so it has no fragments or subselection.
     */
    val DOCUMENT: String
      get() = "query getValsaRioCountLimitStatus { getValsaRioCountLimitStatus }"
  }

}
