/*
 * Serializes the email, password and fcmId strings of AuthenticateUserMutation as JSON name/value
 * pairs through the shared adapter. Reading the type back is refused by throwing.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

class AuthInputAdapter  {



    companion object {


        /**
         * toJson only emits names and values and never begins or ends an object, so the caller
         * must already have opened the enclosing object.
         */
        val adapter : com.apollographql.apollo3.api.Adapter<app.graphql.AuthenticateUserMutation> =
            object : com.apollographql.apollo3.api.Adapter<app.graphql.AuthenticateUserMutation> {


                override fun fromJson(
                    reader: JsonReader,
                    customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters
                ): app.graphql.AuthenticateUserMutation {
                    // Any attempt to parse this type from a response fails here with
                    // IllegalStateException.
                    throw IllegalStateException("Input type used in output position")
                }
                override fun toJson(
                    writer: JsonWriter,
                    customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
                    value: app.graphql.AuthenticateUserMutation
                ) {
                    // Each field goes through the non-null StringAdapter, and the keys always
                    // appear in the order email, password, fcmId.
                    writer.name("email")
                    StringAdapter.toJson(writer, customScalarAdapters, value.email)
                    writer.name("password")
                    StringAdapter.toJson(writer, customScalarAdapters, value.password)
                    writer.name("fcmId")
                    StringAdapter.toJson(writer, customScalarAdapters, value.fcmId)
                }



            }
    }
}
