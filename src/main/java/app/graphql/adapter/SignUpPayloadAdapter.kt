/*
 * Converts RegisterUserMutation.Register, carrying token, user and isNewUser, all three required,
 * between JSON and the model; it has the same shape as the login payload but decodes user through
 * UserAdapter.
 */
package app.graphql.adapter

import app.graphql.RegisterUserMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object SignUpPayloadAdapter : Adapter<RegisterUserMutation.Register> {
   private val responseNames = listOf("token", "user", "isNewUser")
   
   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegisterUserMutation.Register {
      var token: String? = null
      var user: RegisterUserMutation.User? = null
      var isNewUser: Boolean? = null
      while (true) {
         when (reader.selectName(responseNames)) {
            0 -> token = StringAdapter.fromJson(reader, customScalarAdapters)
            // The nested user is decoded by UserAdapter inside obj(), which handles the object's
            // braces; without nullable() the value is expected to be an object.
            1 -> user = UserAdapter.obj().fromJson(reader, customScalarAdapters)
            2 -> isNewUser = BooleanAdapter.fromJson(reader, customScalarAdapters)
            else -> break
         }
      }
      // Any key missing from the response stays null and its !! throws a NullPointerException; for
      // example {"token":"t"} passes token and then fails at user.
      return RegisterUserMutation.Register(
         token = token!!,
         user = user!!,
         isNewUser = isNewUser!!
      )
   }
   
   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RegisterUserMutation.Register) {
      writer.name("token")
      StringAdapter.toJson(writer, customScalarAdapters, value.token)
      writer.name("user")
      UserAdapter.obj().toJson(writer, customScalarAdapters, value.user)
      writer.name("isNewUser")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isNewUser)
   }
}
