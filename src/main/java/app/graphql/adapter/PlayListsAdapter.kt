/*
 * Reads and writes the Data object of GetPlaylistsQuery. Its single field, getPlayLists, is a
 * nullable list of playlist objects whose items VideoAdapter handles.
 */
package app.graphql.adapter

import app.graphql.GetPlaylistsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PlayListsAdapter : Adapter<GetPlaylistsQuery.Data> {
  private val RESPONSE_NAMES = listOf("getPlayLists")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetPlaylistsQuery.Data {
    var playLists2: List<GetPlaylistsQuery.GetPlayList>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() wraps VideoAdapter so that each element's object braces are opened and closed
        // around it. list() maps the JSON array, and nullable() lets the whole field be null.
        // Reading and writing use the same chain, so both directions agree.
        0 -> playLists2 =
            VideoAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetPlaylistsQuery.Data(getPlayLists = playLists2)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetPlaylistsQuery.Data,
  ) {
    writer.name("getPlayLists")
    VideoAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.getPlayLists)
  }
}
