/*
 * Converts EditProfilePhotoMutation.PhotoData to and from JSON. The editProfile object is required
 * here, so ProfilePhotoAdapter is wrapped with obj() but not with nullable().
 */
package app.graphql.adapter

import app.graphql.EditProfilePhotoMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EditProfileAdapter : Adapter<EditProfilePhotoMutation.PhotoData> {
    private val RESPONSE_NAMES = listOf("editProfile")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EditProfilePhotoMutation.PhotoData {
        var editProfile: EditProfilePhotoMutation.EditedProfile? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> editProfile = ProfilePhotoAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the editProfile key is missing, editProfile is still null and the !! throws
        // NullPointerException. A JSON null would reach obj() directly, which expects the start of
        // an object.
        return EditProfilePhotoMutation.PhotoData(
            editProfile = editProfile!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EditProfilePhotoMutation.PhotoData) {
        writer.name("editProfile")
        ProfilePhotoAdapter.obj().toJson(writer, customScalarAdapters, value.editProfile)
    }
}
