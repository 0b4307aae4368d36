/*
 * Converts the EditProfile object of the over-18 edit mutation between JSON and Kotlin. fromJson
 * reads fields by name until no listed name follows, then builds the object. toJson writes the
 * same two fields in a fixed order. Neither method opens or closes the JSON object, so callers
 * wrap this adapter with obj().
 */
package app.graphql.adapter

import app.graphql.EditIsOver18Mutation.EditProfile
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AgeGateAdapter : Adapter<EditProfile> {
    /**
     * A name's position in this list is its branch number in fromJson, so the order must match the
     * when cases.
     */
    private val RESPONSE_NAMES = listOf("id", "over18")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EditProfile {
        var id: String? = null
        var over18: Boolean? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> over18 = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Only id is asserted, so a missing id key throws NullPointerException here; an absent
        // over18 stays null.
        return EditProfile(
            id = id!!,
            over18 = over18
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EditProfile) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("over18")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.over18)
    }
}
