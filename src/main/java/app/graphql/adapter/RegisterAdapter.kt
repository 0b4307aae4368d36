package app.graphql.adapter

import app.graphql.RegisterUserMutation
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object RegisterAdapter : b_2<RegisterUserMutation.Data> {
  private val RESPONSE_NAMES = listOf("register")

  override fun a(reader: f_2, customScalarAdapters: k_2):
      RegisterUserMutation.Data {
    var register: RegisterUserMutation.Register? = null
    while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        // SignUpPayloadAdapter is wrapped the same way in b; keep both chains in step.
        0 -> register = d_2.b(d_2.d(SignUpPayloadAdapter, false, 1, null)).a(reader, customScalarAdapters)
        else -> break
      }
    }

    // register is null when the key is absent; no non-null check is made here.
    return RegisterUserMutation.Data(
        register = register
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    value: RegisterUserMutation.Data
  ) {
    writer.q("register")
    d_2.b(d_2.d(SignUpPayloadAdapter, false, 1, null)).b(writer, customScalarAdapters, value.register)
  }
}
