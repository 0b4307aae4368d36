/*
 * Converts the Goal object of AuthenticateUserMutation to and from JSON, with a required id and
 * optional name and en_name. fromJson reads the keys in any order, keeping the last value when a
 * key repeats, and then builds the Goal. toJson writes id, name and en_name in that fixed order.
 */
package app.graphql.adapter

import app.graphql.AuthenticateUserMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NamedEntityAdapter2 : Adapter<AuthenticateUserMutation.Goal> {
    private val RESPONSE_NAMES = listOf(
        "id",
        "name",
        "en_name",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthenticateUserMutation.Goal {
        var id: String? = null
        var name: String? = null
        var enName: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // StringAdapter is the non-null reader, so id is the only field that must be
                // present; the other two fields use NullableStringAdapter.
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return AuthenticateUserMutation.Goal(
            id = id!!,
            name = name,
            en_name = enName,
          )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthenticateUserMutation.Goal) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("en_name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)
    }
}
