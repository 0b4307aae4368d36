package app.graphql.adapter

import app.graphql.AuthenticateUserMutation
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.json.JsonReader
import app.json.JsonWriter

object AuthenticateDataAdapter: Adapter<AuthenticateUserMutation.Data> {
    private val RESPONSE_NAMES = listOf("authenticate")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): AuthenticateUserMutation.Data {
        var authenticate: AuthenticateUserMutation.Authenticate? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A missing key or a JSON null leaves authenticate null. A present object is
                // parsed by LoginPayloadAdapter.
                0 ->
                    authenticate = Adapters.optional(Adapters.nonNull(LoginPayloadAdapter)).fromJson(reader, customScalarAdapters)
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
        writer.name("authenticate")
        // The key is always written, with null when value.authenticate is null.
        Adapters.optional(Adapters.nonNull(LoginPayloadAdapter)).toJson(writer, customScalarAdapters, value.authenticate)
    }
}
