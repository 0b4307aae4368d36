/*
 * Converts DeleteNoteMutation.Data to and from JSON through its one nullable field, deleteNote.
 * The object body goes to IdAdapter2, with obj() adding the braces and nullable() handling JSON
 * null.
 */
package app.graphql.adapter

import app.graphql.DeleteNoteMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DeleteNoteAdapter : Adapter<DeleteNoteMutation.Data> {
    private val RESPONSE_NAMES = listOf("deleteNote")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteNoteMutation.Data {
        var deleteNote: DeleteNoteMutation.DeleteNote? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> deleteNote = IdAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return DeleteNoteMutation.Data(
            deleteNote = deleteNote
        )
    }

    /**
     * No outer braces are written here, so the caller must open and close the object around this
     * single key and value.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteNoteMutation.Data) {
        writer.name("deleteNote")
        IdAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.deleteNote)
    }
}
