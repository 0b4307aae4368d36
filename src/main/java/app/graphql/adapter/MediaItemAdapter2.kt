/*
 * Converts the video object of the active challenge detail query to and from JSON. Each of its
 * five fields is an optional string handled by NullableStringAdapter, so reading never fails on a
 * missing or null key. toJson writes all five keys back in FIELD_NAMES order and writes nulls as
 * JSON null.
 */
package app.graphql.adapter

import app.graphql.GetActiveChallengeDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object MediaItemAdapter2 : Adapter<GetActiveChallengeDetailQuery.Video> {
  /**
   * Each name's position here is the index selectName returns, so the numbers in the when branches
   * below must follow this order.
   */
  private val FIELD_NAMES: List<String> = listOf("id", "url", "thumbnail", "title", "description")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetActiveChallengeDetailQuery.Video {
    var id: String? = null
    var url: String? = null
    var thumbnail: String? = null
    var title: String? = null
    var description: String? = null

    // Keys may arrive in any order and unknown keys are skipped; a key that appears twice keeps
    // the last value read.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> thumbnail = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetActiveChallengeDetailQuery.Video(
        id = id,
        url = url,
        thumbnail = thumbnail,
        title = title,
        description = description
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetActiveChallengeDetailQuery.Video
  ) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("url")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    writer.name("thumbnail")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnail)
    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("description")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
  }
}
