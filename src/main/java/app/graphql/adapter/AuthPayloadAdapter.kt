package app.graphql.adapter

import app.graphql.SocialAuthMutation
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object AuthPayloadAdapter : b_2<SocialAuthMutation.SocialAuth> {
  private val fieldNames = listOf("token", "user", "isNewUser")

  /**
   * All three fields are required. Any one that is absent makes `!!` throw NullPointerException,
   * so a partial payload never produces a SocialAuth.
   */
  override fun a(reader: f_2, customScalarAdapters: k_2):
      SocialAuthMutation.SocialAuth {
    var token: String? = null
    var user: SocialAuthMutation.User? = null
    var isNewUser: Boolean? = null
    while (true) {
      when (reader.T0(fieldNames)) {
        0 -> token = d_2.a.a(reader, customScalarAdapters)
        // user is read with d_2.d alone, without the outer d_2.b that the nullable object fields
        // in the other adapters add. writePayload matches this.
        1 -> user = d_2.d(UserAdapter4).a(reader, customScalarAdapters)
        2 -> isNewUser = d_2.f.a(reader, customScalarAdapters)
        else -> break
      }
    }
    return SocialAuthMutation.SocialAuth(
        token = token!!,
        user = user!!,
        isNewUser = isNewUser!!
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    value: SocialAuthMutation.SocialAuth
  ) {
    writePayload(writer, customScalarAdapters, value)
  }

  fun writePayload(
    `writer`: g_2,
    customScalarAdapters: k_2,
    `value`: SocialAuthMutation.SocialAuth,
  ) {
    `writer`.q("token")
    d_2.a.b(`writer`, customScalarAdapters, `value`.token)
    `writer`.q("user")
    d_2.d(UserAdapter4).b(`writer`, customScalarAdapters, `value`.user)
    `writer`.q("isNewUser")
    d_2.f.b(`writer`, customScalarAdapters, `value`.isNewUser)
  }
}
