/*
 * Reads the ArchivedLifeQuery response object into ArchivedLifeQuery.Data and writes it back,
 * handing its one getArchivedLife field to ContentListsAdapter with object and null handling
 * added.
 */
package app.graphql.adapter

import app.graphql.ArchivedLifeQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Archived Life Adapter
 */
object ArchivedLifeAdapter : Adapter<ArchivedLifeQuery.Data> {
    private val RESPONSE_NAMES = listOf(
        "getArchivedLife",
    )


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArchivedLifeQuery.Data {
        var getArchivedLife: ArchivedLifeQuery.ArchivedLife? = null
        loop@ while (true) {
            // selectName gives the position of the next field name within RESPONSE_NAMES. Only 0
            // is mapped, so any other result ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> getArchivedLife = ContentListsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // If the key never appeared, the field stays null.
        return ArchivedLifeQuery.Data(getArchivedLife)
    }


    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArchivedLifeQuery.Data) {
        writer.name("getArchivedLife")
        ContentListsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.archivedLife)
    }

}
