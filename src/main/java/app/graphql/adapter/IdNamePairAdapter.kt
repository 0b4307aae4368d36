/*
 * Converts a RegisterUserMutation goal between JSON and Goal, where id is required and name
 * optional: id goes through the non-null StringAdapter and name through NullableStringAdapter.
 */
package app.graphql.adapter

import app.graphql.RegisterUserMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdNamePairAdapter : Adapter<RegisterUserMutation.Goal> {
    private val RESPONSE_KEYS = listOf("id", "name")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): RegisterUserMutation.Goal {
        var id: String? = null
        var name: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // A response without an id reaches this line with id still null, and id!! throws
        // NullPointerException; a missing name just stays null.
        return RegisterUserMutation.Goal(id = id!!, name = name)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RegisterUserMutation.Goal
    ) {
        // The non-null StringAdapter matches the non-null id property, while name may be written
        // as JSON null.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

    }
}
