/*
 * Decodes and encodes the top-level data of the playlist categories query. Its sole
 * getPlayListCategories field is an array of category objects read by IdNameAdapter4. The loop
 * exits with break when no listed key remains, and the data object is built after it.
 */
package app.graphql.adapter

import app.graphql.GetPlaylistCategoriesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PlayListCategoriesAdapter : Adapter<GetPlaylistCategoriesQuery.Data> {
    private val RESPONSE_KEYS: List<String> = listOf("getPlayListCategories")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlaylistCategoriesQuery.Data {
        var _getPlayListCategories: List<GetPlaylistCategoriesQuery.GetPlayListCategory?>? = null
        while(true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // Both the array and each entry may be null, so [null] parses to a one-item list
                // holding null.
                0 -> _getPlayListCategories = IdNameAdapter4.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetPlaylistCategoriesQuery.Data(
            getPlayListCategories = _getPlayListCategories
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlaylistCategoriesQuery.Data) {
        writer.name("getPlayListCategories")
        // toJson uses the same wrapper chain, so a null list is written as a JSON null.
        IdNameAdapter4.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.getPlayListCategories)
    }
}
