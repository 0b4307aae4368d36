/*
 * Reads and writes the Corporation part of the user authentication mutation result, which is a
 * single optional name string.
 */
package app.graphql.adapter

import app.graphql.AuthenticateUserMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SimpleNameAdapter : Adapter<AuthenticateUserMutation.Corporation> {
    private val RESPONSE_KEYS: List<String> = listOf("name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthenticateUserMutation.Corporation {
        var name: String? = null
        // selectName returns 0 for each name key it finds and a different value once none remain,
        // which ends the loop through the return below.
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    // When the object has no name key, the Corporation is still built, with name
                    // null.
                    return AuthenticateUserMutation.Corporation(
                        name = name
                    )
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthenticateUserMutation.Corporation) {
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
}
