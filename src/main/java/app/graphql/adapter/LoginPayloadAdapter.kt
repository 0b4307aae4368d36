/*
 * Decodes and encodes AuthenticateUserMutation.Authenticate, holding token, user and isNewUser,
 * all three required. The nested user object is handled by UserDetailsAdapter wrapped in obj(),
 * which opens and closes that object around it.
 */
package app.graphql.adapter

import app.graphql.AuthenticateUserMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object LoginPayloadAdapter : Adapter<AuthenticateUserMutation.Authenticate> {
   private val responseNames = listOf("token", "user", "isNewUser")
   
   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthenticateUserMutation.Authenticate {
      var token: String? = null
      var user: AuthenticateUserMutation.User? = null
      var isNewUser: Boolean? = null
      while (true) {
         when (reader.selectName(responseNames)) {
            0 -> token = StringAdapter.fromJson(reader, customScalarAdapters)
            // Without nullable(), the user value is expected to be an object rather than JSON
            // null.
            1 -> user = UserDetailsAdapter.obj().fromJson(reader, customScalarAdapters)
            2 -> isNewUser = BooleanAdapter.fromJson(reader, customScalarAdapters)
            else -> break
         }
      }
      // Each !! throws a NullPointerException when its key never appeared, so a response such as
      // {"token":"t","user":{…}} without isNewUser fails rather than producing a partial result.
      return AuthenticateUserMutation.Authenticate(
         token = token!!,
         user = user!!,
         isNewUser = isNewUser!!
      )
   }
   
   /**
    * Field order matches responseNames.
    */
   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthenticateUserMutation.Authenticate) {
      writer.name("token")
      StringAdapter.toJson(writer, customScalarAdapters, value.token)
      writer.name("user")
      UserDetailsAdapter.obj().toJson(writer, customScalarAdapters, value.user)
      writer.name("isNewUser")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isNewUser)
   }
}
