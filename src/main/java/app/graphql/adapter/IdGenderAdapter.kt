/*
 * Maps the editProfile result of EditGenderMutation, with fields id and gender, to and from JSON.
 * Gender goes through ScalarStringAdapter made nullable and is held as Gender2.
 */
package app.graphql.adapter

import app.adapter.ScalarStringAdapter
import app.graphql.EditGenderMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.model.Gender2

object IdGenderAdapter: Adapter<EditGenderMutation.EditProfile> {
    /**
     * Order matters: selectName returns the position in this list, so index 0 is id and index 1 is
     * gender.
     */
    private val RESPONSE_NAMES = listOf("id", "gender")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): EditGenderMutation.EditProfile {
        var id: String? = null
        var gender: Gender2? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->
                    id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 ->
                    gender = ScalarStringAdapter.nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // id is required: a response without id makes the !! throw NullPointerException, while a
        // missing gender simply stays null.
        return EditGenderMutation.EditProfile(
            id = id!!,
            gender = gender
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: EditGenderMutation.EditProfile
    ) {
        // Writes both keys in the same order as RESPONSE_NAMES, into an object the caller has
        // already opened.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("gender")
        ScalarStringAdapter.nullable().toJson(writer, customScalarAdapters, value.gender)
    }
}
