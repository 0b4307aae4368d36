/*
 * Converts the edited profile returned by the name-edit mutation, which holds a required id and an
 * optional firstName, between JSON and EditNameMutation.EditProfile.
 */
package app.graphql.adapter

import app.graphql.EditNameMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserNameAdapter : Adapter<EditNameMutation.EditProfile> {

    private val RESPONSE_NAMES = listOf("id", "firstName")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EditNameMutation.EditProfile {

        var id: String? = null
        var firstName: String? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // id uses the non-null StringAdapter and is forced with !! when the result is
                // built, so it is the only key the response must contain.
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Example: {"id":"7"} gives EditProfile("7", null), while {"firstName":"x"} throws
        // NullPointerException because id stayed null.
        return EditNameMutation.EditProfile(id!!, firstName)
    }


    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EditNameMutation.EditProfile) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("firstName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
    }
}
