package app.graphql.adapter

import app.graphql.EditNameMutation
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter

object EditProfileAdapter7 : Adapter<EditNameMutation.EditNameData> {
    private val responseNames = listOf<String>("editProfile")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EditNameMutation.EditNameData {
        var _editProfile: EditNameMutation.EditNameProfile? = null

        while (true) {
            when (reader.selectName(responseNames)) {
                // editProfile has no nullable wrapper. The nested object is read by
                // UserNameAdapter.
                0 -> _editProfile = Adapters.obj(UserNameAdapter).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing editProfile key leaves the field null, and this assertion throws
        // NullPointerException.
        return EditNameMutation.EditNameData(
            editProfile = _editProfile!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EditNameMutation.EditNameData) {
        writer.name("editProfile")
        Adapters.obj(UserNameAdapter).toJson(writer, customScalarAdapters, value.editProfile)
    }
}
