/*
 * Reads and writes the required editProfile object of EditUserDeviceMutation, delegating the
 * object's own fields to IdRefAdapter through obj(), which supplies the opening and closing of
 * that object.
 */
package app.graphql.adapter

import app.graphql.EditUserDeviceMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Adapter for the EditUserDeviceMutation data
 */
object EditProfileMutationAdapter : Adapter<EditUserDeviceMutation.Data> {

    private val RESPONSE_KEYS = listOf("editProfile")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EditUserDeviceMutation.Data {
        var editProfile: EditUserDeviceMutation.EditProfile? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> editProfile =
                    IdRefAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // If editProfile never appears, the !! throws NullPointerException rather than building a
        // Data with a missing profile.
        return EditUserDeviceMutation.Data(editProfile = editProfile!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: EditUserDeviceMutation.Data
    ) {
        // Emits the field name first; the value adapter then writes the nested object.
        writer.name("editProfile")
        IdRefAdapter.obj().toJson(writer, customScalarAdapters, value.editProfile)
    }
}
