/*
 * Converts RegisterUserMutation.Corporation to and from JSON: a required "id" and an optional
 * "name". fromJson reads fields as selectName matches them and stops when none match. writeValue
 * writes both keys, writing a null name as JSON null. The enclosing object braces are left to the
 * caller.
 */
package app.graphql.adapter

import app.graphql.RegisterUserMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TagAdapter : Adapter<RegisterUserMutation.Corporation> {
    private val responseNames = listOf(
        "id",
        "name"
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RegisterUserMutation.Corporation,
    ) = writeValue(writer, customScalarAdapters, value)

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): RegisterUserMutation.Corporation {
        var id: String? = null
        var name: String? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // id!! raises NullPointerException if "id" never appeared. For example, {"id":"c9"} yields
        // Corporation(id = "c9", name = null).
        return RegisterUserMutation.Corporation(
            id = id!!,
            name = name,
        )
    }

    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RegisterUserMutation.Corporation,
    ) {
        writer.name("id")
        // id is written with the non-null StringAdapter because the property cannot be null.
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

    }
}
