package app.graphql.adapter

import app.graphql.CheckForgotPasswordCodeMutation
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object CheckForgotPasswordCodeAdapter : b_2<CheckForgotPasswordCodeMutation.Data> {
  private val fieldNames = listOf("checkForgotPasswordCode")

  /**
   * The mutation result must contain checkForgotPasswordCode. If the key never appears, the `!!`
   * below throws NullPointerException instead of falling back to a default.
   */
  override fun a(reader: f_2, customScalarAdapters: k_2):
      CheckForgotPasswordCodeMutation.Data {
    var checkForgotPasswordCode: Boolean? = null
    while (true) {
      when (reader.T0(fieldNames)) {
        0 -> checkForgotPasswordCode = d_2.f.a(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return CheckForgotPasswordCodeMutation.Data(
        checkForgotPasswordCode = checkForgotPasswordCode!!
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    value: CheckForgotPasswordCodeMutation.Data
  ) {
    writeData(writer, customScalarAdapters, value)
  }

  fun writeData(
    `writer`: g_2,
    customScalarAdapters: k_2,
    `value`: CheckForgotPasswordCodeMutation.Data,
  ) {
    // Only this single key is written, matching the one entry in fieldNames.
    `writer`.q("checkForgotPasswordCode")
    d_2.f.b(`writer`, customScalarAdapters, `value`.checkForgotPasswordCode)
  }
}
