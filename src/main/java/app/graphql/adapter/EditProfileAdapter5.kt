/*
 * Handles the data root of EditIsOver18Mutation, whose required editProfile object is parsed and
 * written by AgeGateAdapter wrapped in obj().
 */
package app.graphql.adapter

import app.graphql.EditIsOver18Mutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EditProfileAdapter5 : Adapter<EditIsOver18Mutation.Data> {
    private val RESPONSE_NAMES = listOf("editProfile")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): EditIsOver18Mutation.Data {
        var editProfile: EditIsOver18Mutation.EditProfile? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> editProfile = AgeGateAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // editProfile is non-null in Data, so a response lacking that key fails here with
        // NullPointerException. No nullable() wrapper is applied, so there is nothing to turn a
        // JSON null into a null field.
        return EditIsOver18Mutation.Data(editProfile!!)
    }
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: EditIsOver18Mutation.Data
    ) {
        writer.name("editProfile")
        AgeGateAdapter.obj().toJson(writer, customScalarAdapters, value.editProfile)
    }
}
