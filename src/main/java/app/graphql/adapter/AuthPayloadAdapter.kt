/*
 * Converts the social sign-in payload between JSON and SocialAuthMutation.SocialAuth, and hands
 * the nested user object to UserAdapter4 wrapped by obj(). fromJson stores each field in a local
 * by its position in fieldNames and builds the result only after the object ends, so the JSON can
 * list keys in any order. toJson goes through writePayload, which writes the three keys in a fixed
 * order.
 */
package app.graphql.adapter

import app.graphql.SocialAuthMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AuthPayloadAdapter : Adapter<SocialAuthMutation.SocialAuth> {
  /**
   * Each name's index here is its branch number in fromJson, so reordering this list means
   * renumbering those branches.
   */
  private val fieldNames = listOf("token", "user", "isNewUser")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SocialAuthMutation.SocialAuth {
    var token: String? = null
    var user: SocialAuthMutation.User? = null
    var isNewUser: Boolean? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> token = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> user = UserAdapter4.obj().fromJson(reader, customScalarAdapters)
        2 -> isNewUser = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // All three fields are required: a missing key leaves its local null, and the matching !!
    // throws NullPointerException.
    return SocialAuthMutation.SocialAuth(
        token = token!!,
        user = user!!,
        isNewUser = isNewUser!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SocialAuthMutation.SocialAuth
  ) {
    writePayload(writer, customScalarAdapters, value)
  }

  fun writePayload(
    `writer`: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SocialAuthMutation.SocialAuth,
  ) {
    `writer`.name("token")
    StringAdapter.toJson(`writer`, customScalarAdapters, `value`.token)
    `writer`.name("user")
    UserAdapter4.obj().toJson(`writer`, customScalarAdapters, `value`.user)
    `writer`.name("isNewUser")
    BooleanAdapter.toJson(`writer`, customScalarAdapters, `value`.isNewUser)
  }
}
