/*
 * Describes the GraphQL mutation that sets the current profile's photo and reads back the edited
 * profile's id and photo. Apollo calls serializeVariables to write profilePhoto through
 * EditProfileInputAdapter, then sends the text from PhotoDocument or the fixed id. It parses the
 * reply with EditProfileAdapter into PhotoData, which holds one EditedProfile.
 */
package app.graphql

import app.graphql.adapter.EditProfileAdapter
import app.graphql.adapter.EditProfileInputAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Optional lets a caller leave profilePhoto out (Optional.Absent) or send it, null included
 * (Optional.Present). Because this is a data class, two mutations built with the same value are
 * equal.
 */
data class EditProfilePhotoMutation(
    val profilePhoto: Optional<String?>,
) : Mutation<EditProfilePhotoMutation.PhotoData> {
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        EditProfileInputAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<PhotoData> = EditProfileAdapter.obj()

    override fun id(): String = "b246b8eabf613c6dd6dd022ae85475dca056a7d888a4fcbee12d4f3e864b9a00"

    override fun document(): String = PhotoDocument.document()

    /**
     * The root is described only as a field named data of type Mutation, with no selections
     * attached.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()
    override fun name(): String = "editProfilePhoto"

    data class PhotoData(
        val editProfile: EditedProfile,
    ) : Mutation.Data {
        override fun toString(): String = "Data(editProfile=$editProfile)"
    }

    data class EditedProfile(
        val id: String,
        val profilePhoto: String?,
    ) {
        override fun toString(): String = "EditProfile(id=$id, profilePhoto=$profilePhoto)"
    }

    object PhotoDocument {
        fun document(): String =
            "mutation editProfilePhoto(\$profilePhoto: String) { editProfile(profilePhoto: \$profilePhoto) { id profilePhoto } }"
    }
}
