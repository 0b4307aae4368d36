/*
 * Reads and writes the Data root of SocialAuthMutation, whose only field socialAuth is parsed and
 * written by AuthPayloadAdapter inside obj() and nullable(). toJson forwards to write, which emits
 * the single key.
 */
package app.graphql.adapter

import app.graphql.SocialAuthMutation
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.JsonReader

object SocialAuthQueryAdapter : Adapter<SocialAuthMutation.Data> {

    private val RESPONSE_NAMES = listOf(
        "socialAuth"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): SocialAuthMutation.Data {
        var socialAuth: SocialAuthMutation.SocialAuth? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A JSON null and a missing socialAuth key both leave the field null rather than
                // failing.
                0 -> socialAuth = AuthPayloadAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SocialAuthMutation.Data(
            socialAuth = socialAuth
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SocialAuthMutation.Data
    ) {
        write(writer, customScalarAdapters, value)
    }

    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SocialAuthMutation.Data
    ) {
        // The key is written even when socialAuth is null, in which case nullable() emits a JSON
        // null.
        writer.name("socialAuth")
        AuthPayloadAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.socialAuth)
    }
}
