/*
 * Converts the edited profile returned by a profile-photo mutation between JSON and EditedProfile,
 * with a required id and an optional profilePhoto string.
 */
package app.graphql.adapter

import app.graphql.EditProfilePhotoMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProfilePhotoAdapter : Adapter<EditProfilePhotoMutation.EditedProfile> {
    private val RESPONSE_NAMES = listOf("id", "profilePhoto")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): EditProfilePhotoMutation.EditedProfile {
        var id: String? = null
        var profilePhoto: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // id uses the non-null StringAdapter and is asserted with !! when the result is
                // built. A response without id throws NullPointerException.
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // profilePhoto may be absent or null; for {"id":"u1"}, the result has profilePhoto
                // null.
                1 -> profilePhoto = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return EditProfilePhotoMutation.EditedProfile(
            id = id!!,
            profilePhoto = profilePhoto,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: EditProfilePhotoMutation.EditedProfile,
    ) {
        // Both keys are written in list order, id first, as bare pairs inside an object the caller
        // opens.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("profilePhoto")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.profilePhoto)
    }
}
