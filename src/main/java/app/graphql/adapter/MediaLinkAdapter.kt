/*
 * Converts a GetPlaylistsQuery.Video between JSON and Kotlin through five optional string fields:
 * id, url, title, description and thumbnail. Because every field uses NullableStringAdapter,
 * fromJson never fails on a missing field, and an empty object {} yields a Video with all five
 * values null. toJson writes the five names in the order of RESPONSE_NAMES and writes JSON null
 * for absent values rather than leaving them out.
 */
package app.graphql.adapter

import app.graphql.GetPlaylistsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object MediaLinkAdapter : Adapter<GetPlaylistsQuery.Video> {
  /**
   * The index of a name in this list equals its branch number in fromJson; for example, "title" is
   * index 2 and lands in _title.
   */
  private val RESPONSE_NAMES = listOf("id", "url", "title", "description", "thumbnail")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetPlaylistsQuery.Video {
    var _id: String? = null
    var _url: String? = null
    var _title: String? = null
    var _description: String? = null
    var _thumbnail: String? = null
    // The loop reads until selectName returns -1 at the end of the object; values under names
    // outside the list are skipped, and a name seen twice keeps its last value.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> _thumbnail = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return GetPlaylistsQuery.Video(
        id = _id,
        url = _url,
        title = _title,
        description = _description,
        thumbnail = _thumbnail
    )
  }

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetPlaylistsQuery.Video,
  ) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("url")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("description")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    writer.name("thumbnail")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnail)
  }
}
