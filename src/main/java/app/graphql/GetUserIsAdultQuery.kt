package app.graphql

import app.graphql.adapter.MyProfileQueryAdapter3
import l2.b_2
import l2.d
import l2.e0_2
import l2.k_2
import l2.z_2
import p2.g_2

class GetUserIsAdultQuery() : e0_2 {
  // Query document text.
  override fun d(): String = query

  // Adapter that reads the response data.
  override fun b(): b_2<Data> = MyProfileQueryAdapter3.d()

  override fun name(): String = "getUserIsAdult"

  // Operation id (hash of the document).
  override fun c(): String =
      "043edde9a3409bb2df9396697d2a64ffd94be6261c87e9c03f50523464f610f3"

  // This query has no variables to write.
  override fun a(writer: g_2, customScalarAdapters: k_2) {
  }

  /**
   * All instances are equal, because the query has no variables.
   */
  override fun equals(other: Any?): Boolean =
      other != null && other.javaClass == GetUserIsAdultQuery::class.java

  override fun hashCode(): Int = GetUserIsAdultQuery::class.hashCode()

  /**
   * Here myProfile is never null, but over18 may be. An unknown age is null, not false.
   */
  data class Data(
    val myProfile: MyProfile
  ) : z_2.a_2

  data class MyProfile(
    val over18: Boolean?
  )

  companion object {
    val query: String
      get() = "query getUserIsAdult { myProfile { over18 } }"
  }
}
