/*
 * Maps EditNameMutation's top-level data object to and from JSON. Its one field, editProfile, is
 * handed to UserNameAdapter wrapped with obj(), which opens and closes the nested object around
 * that adapter's own reading and writing.
 */
package app.graphql.adapter

import app.graphql.EditNameMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EditProfileAdapter7 : Adapter<EditNameMutation.Data> {
    /**
     * selectName returns a key's index in this list, so the index 0 branch below depends on this
     * order.
     */
    private val responseNames = listOf<String>("editProfile")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EditNameMutation.Data {
        var _editProfile: EditNameMutation.EditProfile? = null

        // Keys not in the list are skipped by the reader, and the loop breaks once selectName
        // reports no further matching name.
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> _editProfile = UserNameAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // editProfile is non-null in Data, so a missing or null editProfile in the response throws
        // NullPointerException here.
        return EditNameMutation.Data(
            editProfile = _editProfile!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EditNameMutation.Data) {
        writer.name("editProfile")
        UserNameAdapter.obj().toJson(writer, customScalarAdapters, value.editProfile)
    }
}
