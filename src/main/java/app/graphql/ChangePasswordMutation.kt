package app.graphql

import app.graphql.adapter.ChangePasswordAdapter
import app.graphql.adapter.ChangePasswordInputAdapter
import l2.b_2
import l2.d_2
import l2.k_2
import l2.w_2
import l2.z_2
import p2.g_2

/**
 * newPassword1 and newPassword2 are sent exactly as given; nothing here checks that they match or
 * differ from oldPassword.
 */
data class ChangePasswordMutation(
  val oldPassword: String,
  val newPassword1: String,
  val newPassword2: String
) : w_2 {
  override fun a(writer: g_2, customScalarAdapters: k_2) {
    ChangePasswordInputAdapter.writeFields(writer, customScalarAdapters, this)
  }

  override fun b(): b_2 =
      d_2.d(ChangePasswordAdapter, false, 1, null)

  override fun c(): String =
      "786df41b720d09d5e798b70b1adf7a9e74082e2689b81e584807534d3b2b451e"

  override fun d(): String = queryText

  override fun name(): String = "changePassword"

  /**
   * The selection has no sub-fields, so the result is a single non-null flag.
   */
  data class Data(
    val changePassword: Boolean
  ) : z_2.a_2

  companion object Companion {
    val queryText: String
      get() =
          "mutation changePassword(\$oldPassword: String!, \$newPassword1: String!, \$newPassword2: String!) { changePassword(oldPassword: \$oldPassword, newPassword1: \$newPassword1, newPassword2: \$newPassword2) }"
  }
}
