package app.graphql.adapter

import app.adapter.ScalarStringAdapter
import app.graphql.EditGenderMutation
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.json.JsonReader
import app.json.JsonWriter
import app.model.Gender2

object IdGenderAdapter: Adapter<EditGenderMutation.EditProfile> {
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
                    id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                // gender may be null. A non-null value is read through ScalarStringAdapter into
                // Gender2.
                1 ->
                    gender = Adapters.optional(ScalarStringAdapter).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing id makes id!! throw NullPointerException, while a missing gender is left null.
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
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("gender")
        // Uses the same ScalarStringAdapter wrapper as fromJson, so reading and writing of gender
        // stay in step.
        Adapters.optional(ScalarStringAdapter).toJson(writer, customScalarAdapters, value.gender)
    }
}
