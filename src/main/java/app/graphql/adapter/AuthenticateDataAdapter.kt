/*
 * Converts the data block of the authenticate mutation between JSON and
 * AuthenticateUserMutation.Data. Its single authenticate field is handed to LoginPayloadAdapter,
 * wrapped by obj() and nullable().
 */
package app.graphql.adapter

import app.graphql.AuthenticateUserMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AuthenticateDataAdapter: Adapter<AuthenticateUserMutation.Data> {
    private val RESPONSE_NAMES = listOf("authenticate")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): AuthenticateUserMutation.Data {
        var authenticate: AuthenticateUserMutation.Authenticate? = null
        while (true) {
            // Each selectName match reads one field, and any result outside the indices of
            // RESPONSE_NAMES ends the loop. A missing or JSON null authenticate leaves the payload
            // null.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->
                    authenticate = LoginPayloadAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return AuthenticateUserMutation.Data(
            authenticate = authenticate
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AuthenticateUserMutation.Data
    ) {
        // Writes into an object the caller has already opened; a null payload is written as JSON
        // null.
        writer.name("authenticate")
        LoginPayloadAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.authenticate)
    }
}
